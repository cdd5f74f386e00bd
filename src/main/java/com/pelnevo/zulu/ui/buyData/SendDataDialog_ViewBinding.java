/*
 * Binds a SendDataDialog's phone field and its two buttons to the dialog's fields, sends taps on
 * either button to the dialog's single onViewClicked, and undoes all of it in unbind. The
 * constructor must run before the dialog reads edtPhone, btnAccept or btnCancel. unbind may run
 * only once.
 */
package com.pelnevo.zulu.ui.buyData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class SendDataDialog_ViewBinding implements Unbinder {
  private SendDataDialog target;

  /**
   * Keeps the accept button so unbind can still detach its listener after the dialog's btnAccept
   * field has been nulled.
   */
  private View view2131296300;

  private View view2131296314;

  @UiThread
  public SendDataDialog_ViewBinding(SendDataDialog target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    view2131296300 = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread has run its posted
    // reset, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDataDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.btnAccept = null;
    target.btnCancel = null;

    // Removing the listeners stops the buttons from keeping the dialog reachable through the
    // anonymous listeners after unbind.
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
