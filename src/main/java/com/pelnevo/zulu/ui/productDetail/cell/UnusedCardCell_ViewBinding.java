/*
 * Attaches click listeners for a row's activate, send and cancel buttons that call
 * UnusedCardCell.onViewClicked directly, without storing the views in the cell. unbind removes
 * those listeners again, and it is allowed only once per instance.
 */
package com.pelnevo.zulu.ui.productDetail.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class UnusedCardCell_ViewBinding implements Unbinder {
  private UnusedCardCell target;

  /**
   * Button views are kept only so unbind can clear their listeners.
   */
  private View viewBtnActive;

  private View viewBtnSend;

  private View viewBtnDeactive;

  @UiThread
  public UnusedCardCell_ViewBinding(final UnusedCardCell target, View source) {
    this.target = target;

    View view;
    // The description names only the method because the cell has no field for this view; if the id
    // is missing, the lookup throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_active, "method 'onViewClicked'");
    viewBtnActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deactive, "method 'onViewClicked'");
    viewBtnDeactive = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnActive.setOnClickListener(null);
    viewBtnActive = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnDeactive.setOnClickListener(null);
    viewBtnDeactive = null;
  }
}
