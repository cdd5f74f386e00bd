/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id, writes
 * it into the fragment's fields, and gives every clickable view a debouncing listener that calls
 * target.onViewClicked. Clickable views are also kept in private fields here so unbind can detach
 * their listeners later. unbind reverses all of this exactly once, and the fragment reaches it
 * from onDestroyView through the Unbinder that ButterKnife.bind returned.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null and then uses that null to refuse a second call.
   */
  private HomeFragment target;

  /**
   * Clickable views are held so unbind can remove the listeners set on them; viewDetail is the
   * only one with no matching fragment field.
   */
  private View viewNapData;

  private View viewDataViettel;

  private View viewDataMobifone;

  private View viewAction1;

  private View viewAction2;

  private View viewAction3;

  private View viewAction4;

  private View viewAction5;

  private View viewAction6;

  private View viewDetail;

  /**
   * Must run on the UI thread after inflation. Each lookup throws, with the field or method named
   * in the message, if source lacks the id or the view has the wrong type, so the layout must
   * contain all sixteen ids bound below.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.txtDataValue = Utils.findRequiredViewAsType(source, R.id.txt_data_value, "field 'txtDataValue'", TextView.class);
    target.txtMoneyValue = Utils.findRequiredViewAsType(source, R.id.txt_money_value, "field 'txtMoneyValue'", TextView.class);
    // findRequiredView returns a plain View, so the same object can be cast into the typed field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_nap_data, "field 'btnNapData' and method 'onViewClicked'");
    target.btnNapData = Utils.castView(view, R.id.btn_nap_data, "field 'btnNapData'", Button.class);
    viewNapData = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier click from
    // any such listener, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click routes meet in onViewClicked, which tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_viettel, "field 'btnDataViettel' and method 'onViewClicked'");
    target.btnDataViettel = Utils.castView(view, R.id.btn_data_viettel, "field 'btnDataViettel'", TextView.class);
    viewDataViettel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_mobifone, "field 'btnDataMobifone' and method 'onViewClicked'");
    target.btnDataMobifone = Utils.castView(view, R.id.btn_data_mobifone, "field 'btnDataMobifone'", TextView.class);
    viewDataMobifone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerTab = Utils.findRequiredViewAsType(source, R.id.container_tab, "field 'containerTab'", LinearLayout.class);
    target.containerData = Utils.findRequiredViewAsType(source, R.id.container_data, "field 'containerData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_action_1, "field 'btnAction1' and method 'onViewClicked'");
    target.btnAction1 = Utils.castView(view, R.id.btn_action_1, "field 'btnAction1'", LinearLayout.class);
    viewAction1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_2, "field 'btnAction2' and method 'onViewClicked'");
    target.btnAction2 = Utils.castView(view, R.id.btn_action_2, "field 'btnAction2'", LinearLayout.class);
    viewAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_3, "field 'btnAction3' and method 'onViewClicked'");
    target.btnAction3 = Utils.castView(view, R.id.btn_action_3, "field 'btnAction3'", LinearLayout.class);
    viewAction3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_4, "field 'btnAction4' and method 'onViewClicked'");
    target.btnAction4 = Utils.castView(view, R.id.btn_action_4, "field 'btnAction4'", LinearLayout.class);
    viewAction4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_5, "field 'btnAction5' and method 'onViewClicked'");
    target.btnAction5 = Utils.castView(view, R.id.btn_action_5, "field 'btnAction5'", LinearLayout.class);
    viewAction5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_6, "field 'btnAction6' and method 'onViewClicked'");
    target.btnAction6 = Utils.castView(view, R.id.btn_action_6, "field 'btnAction6'", LinearLayout.class);
    viewAction6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // btn_view_detail is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_view_detail, "method 'onViewClicked'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first so a repeated call trips the check above, then clears each view field of
   * the fragment, so fragment code that touches a view after onDestroyView meets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.txtDataValue = null;
    target.txtMoneyValue = null;
    target.btnNapData = null;
    target.btnDataViettel = null;
    target.btnDataMobifone = null;
    target.containerTab = null;
    target.containerData = null;
    target.btnAction1 = null;
    target.btnAction2 = null;
    target.btnAction3 = null;
    target.btnAction4 = null;
    target.btnAction5 = null;
    target.btnAction6 = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops their hold on the fragment, which each anonymous listener keeps
    // through target.
    viewNapData.setOnClickListener(null);
    viewNapData = null;
    viewDataViettel.setOnClickListener(null);
    viewDataViettel = null;
    viewDataMobifone.setOnClickListener(null);
    viewDataMobifone = null;
    viewAction1.setOnClickListener(null);
    viewAction1 = null;
    viewAction2.setOnClickListener(null);
    viewAction2 = null;
    viewAction3.setOnClickListener(null);
    viewAction3 = null;
    viewAction4.setOnClickListener(null);
    viewAction4 = null;
    viewAction5.setOnClickListener(null);
    viewAction5 = null;
    viewAction6.setOnClickListener(null);
    viewAction6 = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
