/*
 * Connects HomeSettingFragment's annotated fields to views in its inflated layout, wires five rows
 * to its onViewClicked, and undoes both in unbind. The constructor looks up each id in source,
 * stores the view on the fragment, and keeps the clickable views in its own fields so unbind can
 * detach their listeners after the fragment fields are nulled. unbind may run once: a second call
 * finds target null and throws.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Returned by ButterKnife.bind in the fragment, which keeps it as unbinder and calls unbind from
 * onDestroyView.
 */
public class HomeSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a repeated unbind is detected.
   */
  private HomeSettingFragment target;

  /**
   * This field and the next four keep the five clickable views, in order btn_setting_2,
   * btn_setting_1, btn_setting_3, btn_update_profile and btn_sign_out, for unbind.
   */
  private View view2131296331;

  private View view2131296330;

  private View view2131296332;

  private View view2131296338;

  private View view2131296333;

  @UiThread
  public HomeSettingFragment_ViewBinding(final HomeSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // CircleImageView, so the layout must contain every bound id with the expected type.
    target.imgUserAva = Utils.findRequiredViewAsType(source, R.id.img_user_ava, "field 'imgUserAva'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_2, "field 'btnSetting2' and method 'onViewClicked'");
    target.btnSetting2 = Utils.castView(view, R.id.btn_setting_2, "field 'btnSetting2'", LinearLayout.class);
    view2131296331 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_1, "field 'btnSetting1' and method 'onViewClicked'");
    target.btnSetting1 = Utils.castView(view, R.id.btn_setting_1, "field 'btnSetting1'", LinearLayout.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_3, "field 'btnSetting3' and method 'onViewClicked'");
    target.btnSetting3 = Utils.castView(view, R.id.btn_setting_3, "field 'btnSetting3'", LinearLayout.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    // btn_update_profile and btn_sign_out have no field on the fragment; only their click handler
    // is bound.
    view = Utils.findRequiredView(source, R.id.btn_update_profile, "method 'onViewClicked'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'onViewClicked'");
    view2131296333 = view;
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
    HomeSettingFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserAva = null;
    target.txtUserName = null;
    target.btnSetting2 = null;
    target.btnSetting1 = null;
    target.btnSetting3 = null;
    target.txtVersion = null;

    // Removing the listeners stops these views from keeping the fragment reachable through their
    // click handlers.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
