/*
 * Binds an OTPRequireActivity's submit button to its onViewClicked handler through a debouncing
 * click listener, and keeps the button so unbind can detach that listener and release both
 * references.
 */
package com.pelnevo.zulu.ui.otpRequire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class OTPRequireActivity_ViewBinding implements Unbinder {
  private OTPRequireActivity target;

  private View view2131296335;

  @UiThread
  public OTPRequireActivity_ViewBinding(OTPRequireActivity target) {
    // Uses the window's decor view as the search root, so the button is found anywhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPRequireActivity_ViewBinding(final OTPRequireActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already cleared and throws instead of touching the released
    // button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
