/*
 * Binds UnUsedCardFragment's list and refresh layout from the fragment's inflated view, and clears
 * both on unbind. Both lookups are required, so a layout lacking either id fails at bind time; a
 * second unbind throws because target is already null.
 */
package com.pelnevo.zulu.ui.productDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;

public class UnUsedCardFragment_ViewBinding implements Unbinder {
  private UnUsedCardFragment target;

  @UiThread
  public UnUsedCardFragment_ViewBinding(UnUsedCardFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SimpleRecyclerView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnUsedCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets refreshAll see a null recyclerview and return early.
    target.recyclerview = null;
    target.swiper = null;
  }
}
