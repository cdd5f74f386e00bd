/*
 * ButterKnife binding for ReceiveDataFragment. It assigns the header, gift-code field, accept and
 * cancel views from the inflated layout and sends clicks on accept, cancel and back to
 * onViewClicked. It keeps each clicked view so unbind can remove its listener and null the fields.
 * The back button gets a listener but no field.
 */
package com.pelnevo.zulu.ui.receiveData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class ReceiveDataFragment_ViewBinding implements Unbinder {
  private ReceiveDataFragment target;

  private View btnAcceptView;
  private View btnCancelView;
  private View btnBackView;

  @UiThread
  public ReceiveDataFragment_ViewBinding(final ReceiveDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type. The
    // quoted text names the field in that error.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.edtGiftCode = Utils.findRequiredViewAsType(source, R.id.edt_gift_code, "field 'edtGiftCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    btnAcceptView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // double tap on accept triggers onViewClicked once.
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
    // btn_back has no field in the fragment, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveDataFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.edtGiftCode = null;
    target.btnAccept = null;
    target.btnCancel = null;

    // Clears the listeners so the views no longer hold this binding or the fragment.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
