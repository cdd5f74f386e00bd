/*
 * Binds LoginPhoneActivity's six fields to views in its window and routes clicks on submit, forgot
 * password and sign up to onViewClicked. Those three views are also kept in this object so unbind
 * can detach their listeners after the activity fields are nulled. Lookups throw at once if a
 * required id is missing or has the wrong type, and unbind throws when called a second time.
 */
package com.pelnevo.zulu.ui.loginPhone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * This field and the next two keep the btn_submit, btn_forgot_password and btn_sign_up views for
   * unbind.
   */
  private View view2131296335;

  private View view2131296320;

  private View view2131296334;

  /**
   * Used by ButterKnife.bind(activity): the decor view is the lookup root, so it must be called
   * after setContentView, as onCreate does.
   */
  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The field name and id differ: edtPassword is bound to edt_password_confirm.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password_confirm, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296335 = view;
    // Debounced, so a rapid second tap on submit is ignored until the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "field 'btnForgotPassword' and method 'onViewClicked'");
    target.btnForgotPassword = Utils.castView(view, R.id.btn_forgot_password, "field 'btnForgotPassword'", TextView.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // contentContainer is bound as a field only, with no click handler.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPassword = null;
    target.btnSubmit = null;
    target.btnForgotPassword = null;
    target.btnSignUp = null;
    target.contentContainer = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // click handlers.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
