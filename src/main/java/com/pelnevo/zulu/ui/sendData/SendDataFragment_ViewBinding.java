package com.pelnevo.zulu.ui.sendData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

/**
 * ButterKnife binding for SendDataFragment. It assigns the dropdown, accept, cancel, header and
 * phone-field views from the inflated layout. It sends clicks on dropdown, accept and cancel to
 * onViewClicked and keeps those three views for unbind.
 */
public class SendDataFragment_ViewBinding implements Unbinder {
  private SendDataFragment target;

  private View btnDropdownView;
  private View btnAcceptView;
  private View btnCancelView;

  @UiThread
  public SendDataFragment_ViewBinding(final SendDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_dropdown is missing, and castView throws if that view is not
    // a TextView. The quoted text names the field in the error.
    view = Utils.findRequiredView(source, R.id.btn_dropdown, "field 'btnDropdown' and method 'onViewClicked'");
    target.btnDropdown = Utils.castView(view, R.id.btn_dropdown, "field 'btnDropdown'", TextView.class);
    btnDropdownView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread has run again, so a
    // quick double tap opens the dropdown dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The header and phone field get no listeners, so they are not kept in their own fields for
    // unbind.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.edtReceiverPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_receiver_phone_number, "field 'edtReceiverPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDataFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDropdown = null;
    target.btnAccept = null;
    target.btnCancel = null;
    target.txtHeader = null;
    target.edtReceiverPhoneNumber = null;

    // Removing the listeners stops the views from holding the fragment after its view is
    // destroyed.
    btnDropdownView.setOnClickListener(null);
    btnDropdownView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
