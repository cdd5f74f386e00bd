/*
 * Binds a BuySimFragment's three text fields and two buttons from the fragment's root view. Taps
 * on either button go to the fragment's single onViewClicked, which must tell them apart by the
 * view it receives. unbind nulls every field, removes both listeners, and may run only once.
 */
package com.pelnevo.zulu.ui.buySim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class BuySimFragment_ViewBinding implements Unbinder {
  private BuySimFragment target;

  /**
   * Keeps btn_accept_1 so unbind can remove its listener after the fragment's field is nulled.
   */
  private View view2131296301;

  private View view2131296302;

  @UiThread
  public BuySimFragment_ViewBinding(final BuySimFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time rather than at first use.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_accept_1, "field 'btnAccept1' and method 'onViewClicked'");
    target.btnAccept1 = Utils.castView(view, R.id.btn_accept_1, "field 'btnAccept1'", TextView.class);
    view2131296301 = view;
    // Debounced: a second tap before the main thread runs its reset is dropped, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share onViewClicked; the passed view p0 is the only way to tell which was
    // tapped.
    view = Utils.findRequiredView(source, R.id.btn_accept_2, "field 'btnAccept2' and method 'onViewClicked'");
    target.btnAccept2 = Utils.castView(view, R.id.btn_accept_2, "field 'btnAccept2'", TextView.class);
    view2131296302 = view;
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
    BuySimFragment target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtName = null;
    target.edtAddress = null;
    target.btnAccept1 = null;
    target.btnAccept2 = null;

    // Detaching the listeners stops the buttons from keeping the fragment reachable through them
    // after unbind.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
