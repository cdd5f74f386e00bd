/*
 * Binds CardDetailActivity's nine annotated fields by view id and routes clicks on both action
 * buttons to onViewClicked through debouncing listeners. Each lookup throws if the view is missing
 * or of the wrong type, naming the field in the message. unbind clears every field and detaches
 * both listeners, and works only once.
 */
package com.pelnevo.zulu.ui.productDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  private View view2131296310;

  private View view2131296311;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtPin = Utils.findRequiredViewAsType(source, R.id.txt_pin, "field 'txtPin'", TextView.class);
    target.txtSerial = Utils.findRequiredViewAsType(source, R.id.txt_serial, "field 'txtSerial'", TextView.class);
    // One lookup serves both the button field and its click listener; castView then checks that it
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_active_1, "field 'btnActive1' and method 'onViewClicked'");
    target.btnActive1 = Utils.castView(view, R.id.btn_active_1, "field 'btnActive1'", Button.class);
    // The view is kept so unbind can remove the listener later.
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_active_2, "field 'btnActive2' and method 'onViewClicked'");
    target.btnActive2 = Utils.castView(view, R.id.btn_active_2, "field 'btnActive2'", Button.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local, clears the binding's reference first, then nulls the activity's
    // fields through the local; a repeat call throws.
    CardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.txtDescription = null;
    target.txtPin = null;
    target.txtSerial = null;
    target.btnActive1 = null;
    target.btnActive2 = null;
    target.contentContainer = null;
    target.root = null;

    // Listeners are removed so the buttons no longer call into the released activity.
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
