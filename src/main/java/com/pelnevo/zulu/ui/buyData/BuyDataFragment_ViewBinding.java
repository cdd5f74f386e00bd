/*
 * Connects BuyDataFragment's views to its fields and click handler, and undoes that on unbind. The
 * constructor looks up each of six views by id in the given root, which is the view the fragment
 * inflated. It casts the dropdown, value, buy and gift views into the fragment's fields. It gives
 * all six views a debouncing listener that forwards the clicked view to onViewClicked. unbind
 * clears the fields and listeners.
 */
package com.pelnevo.zulu.ui.buyData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class BuyDataFragment_ViewBinding implements Unbinder {
  private BuyDataFragment target;

  /**
   * Each bound view is kept here so unbind can detach its listener. History and back have no field
   * in the fragment, so this is the only reference to them.
   */
  private View btnDropdownView;
  private View btnDropdownValueView;
  private View btnNapDataView;
  private View btnGuiTangView;
  private View btnSeeHistoryView;
  private View btnBackView;

  @UiThread
  public BuyDataFragment_ViewBinding(final BuyDataFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method. It appears only in the error raised when
    // the id is missing from the root.
    view = Utils.findRequiredView(source, R.id.btn_dropdown, "field 'btnDropdown' and method 'onViewClicked'");
    target.btnDropdown = Utils.castView(view, R.id.btn_dropdown, "field 'btnDropdown'", TextView.class);
    btnDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dropdown_value, "field 'btnDropdownValue' and method 'onViewClicked'");
    target.btnDropdownValue = Utils.castView(view, R.id.btn_dropdown_value, "field 'btnDropdownValue'", TextView.class);
    btnDropdownValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nap_data, "field 'btnNapData' and method 'onViewClicked'");
    target.btnNapData = Utils.castView(view, R.id.btn_nap_data, "field 'btnNapData'", Button.class);
    btnNapDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gui_tang, "field 'btnGuiTang' and method 'onViewClicked'");
    target.btnGuiTang = Utils.castView(view, R.id.btn_gui_tang, "field 'btnGuiTang'", Button.class);
    btnGuiTangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // History and back are bound for clicks only, so they are looked up but not cast.
    view = Utils.findRequiredView(source, R.id.btn_see_history, "method 'onViewClicked'");
    btnSeeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    BuyDataFragment target = this.target;
    // The target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDropdown = null;
    target.btnDropdownValue = null;
    target.btnNapData = null;
    target.btnGuiTang = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, so the views
    // no longer reach it.
    btnDropdownView.setOnClickListener(null);
    btnDropdownView = null;
    btnDropdownValueView.setOnClickListener(null);
    btnDropdownValueView = null;
    btnNapDataView.setOnClickListener(null);
    btnNapDataView = null;
    btnGuiTangView.setOnClickListener(null);
    btnGuiTangView = null;
    btnSeeHistoryView.setOnClickListener(null);
    btnSeeHistoryView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
