/*
 * Binds HomeAdSuggestFragment's watch-ad button. The constructor finds the view by id, stores it
 * in watchAdBtn and sends debounced taps to onViewClicked; unbind, called from onDestroyView,
 * clears the field and the listener.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class HomeAdSuggestFragment_ViewBinding implements Unbinder {
  private HomeAdSuggestFragment target;

  private View watchAdBtnView;

  @UiThread
  public HomeAdSuggestFragment_ViewBinding(final HomeAdSuggestFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no such id, and the cast throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.watch_ad_btn, "field 'watchAdBtn' and method 'onViewClicked'");
    target.watchAdBtn = Utils.castView(view, R.id.watch_ad_btn, "field 'watchAdBtn'", Button.class);
    watchAdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdSuggestFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.watchAdBtn = null;

    watchAdBtnView.setOnClickListener(null);
    watchAdBtnView = null;
  }
}
