/*
 * Binds UsedCardFragment's list, refresh layout, back button and anchor view from its inflated
 * layout, and routes back-button clicks to onViewClicked. Each lookup is required, so a missing id
 * fails at bind time. unbind clears the fields and the listener and may run only once; a second
 * call throws.
 */
package com.pelnevo.zulu.ui.productDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;

public class UsedCardFragment_ViewBinding implements Unbinder {
  private UsedCardFragment target;

  private View btnBackClick;

  @UiThread
  public UsedCardFragment_ViewBinding(final UsedCardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SimpleRecyclerView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swiper = null;
    target.btnBack = null;
    target.anchor = null;

    // The listener captures target, so removing it stops the view from holding the fragment.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}
