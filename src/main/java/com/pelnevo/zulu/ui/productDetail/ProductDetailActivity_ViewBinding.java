/*
 * Connects ProductDetailActivity's annotated fields and tab click handler to the views in its
 * layout. The constructor finds each view by id under a root view, stores it in the activity's
 * fields, and routes clicks on both tab buttons to onViewClicked. unbind later drops those
 * references and listeners. The activity must have set its content view before binding, because
 * every lookup is required and fails when an id is absent.
 */
package com.pelnevo.zulu.ui.productDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  private View btnTab1Click;

  private View btnTab2Click;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches the whole window through the decor view, so content set with setContentView is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, and the view is kept in btnTab1Click
    // so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.btn_tab_1, "field 'btnTab1' and method 'onViewClicked'");
    target.btnTab1 = Utils.castView(view, R.id.btn_tab_1, "field 'btnTab1'", TextView.class);
    btnTab1Click = view;
    // Both buttons share onViewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_2, "field 'btnTab2' and method 'onViewClicked'");
    target.btnTab2 = Utils.castView(view, R.id.btn_tab_2, "field 'btnTab2'", TextView.class);
    btnTab2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.containerTab = Utils.findRequiredViewAsType(source, R.id.container_tab, "field 'containerTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.containerTab = null;

    // The listeners must be removed because each one captures the target activity.
    btnTab1Click.setOnClickListener(null);
    btnTab1Click = null;
    btnTab2Click.setOnClickListener(null);
    btnTab2Click = null;
  }
}
