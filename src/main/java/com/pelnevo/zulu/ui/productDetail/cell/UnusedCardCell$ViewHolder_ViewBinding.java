/*
 * Wires an UnusedCardCell.ViewHolder to the views of one row: the constructor finds two text views
 * and three buttons by id, stores them in the holder's fields, and sends every button click to the
 * holder's onViewClicked. unbind undoes both steps. It can succeed only once per instance, because
 * it clears target and a second call finds it null.
 */
package com.pelnevo.zulu.ui.productDetail.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class UnusedCardCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which also marks the binding as already cleared.
   */
  private UnusedCardCell.ViewHolder target;

  /**
   * The button is kept here as well as in the holder, so unbind can still remove its listener
   * after clearing the holder's fields.
   */
  private View viewBtnActive;

  private View viewBtnSend;

  private View viewBtnDeactive;

  @UiThread
  public UnusedCardCell$ViewHolder_ViewBinding(final UnusedCardCell.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw IllegalStateException, and the
    // message names the field given in this description string.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_active, "field 'btnActive' and method 'onViewClicked'");
    target.btnActive = Utils.castView(view, R.id.btn_active, "field 'btnActive'", Button.class);
    viewBtnActive = view;
    // The debouncing listener drops further clicks until the main thread runs its queued
    // re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deactive, "field 'btnDeactive' and method 'onViewClicked'");
    target.btnDeactive = Utils.castView(view, R.id.btn_deactive, "field 'btnDeactive'", Button.class);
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
    UnusedCardCell.ViewHolder target = this.target;
    // The holder is copied to a local before this.target is cleared, so its fields can still be
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.btnActive = null;
    target.btnSend = null;
    target.btnDeactive = null;

    viewBtnActive.setOnClickListener(null);
    viewBtnActive = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnDeactive.setOnClickListener(null);
    viewBtnDeactive = null;
  }
}
