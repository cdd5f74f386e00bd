/*
 * Finds a CardDetailActivity2's app bar, recycler, root layout and two buttons, and stores them in
 * its fields. Clicks on the dropdown and back buttons go to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view, so binding must follow
 * setContentView. unbind nulls every field, removes both listeners, and throws if called again.
 */
package com.pelnevo.zulu.ui.cardDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;

public class CardDetailActivity2_ViewBinding implements Unbinder {
  private CardDetailActivity2 target;

  /**
   * Keeps the dropdown button so unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View view2131296318;

  private View view2131296312;

  @UiThread
  public CardDetailActivity2_ViewBinding(CardDetailActivity2 target) {
    // Delegates to the two-argument constructor, using the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity2_ViewBinding(final CardDetailActivity2 target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SimpleRecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    // findRequiredView followed by castView lets one lookup feed both the field and the listener.
    // Either call throws, naming the quoted field, if the id is absent or the view has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.btn_dropdown, "field 'btnDropdown' and method 'onViewClicked'");
    target.btnDropdown = Utils.castView(view, R.id.btn_dropdown, "field 'btnDropdown'", TextView.class);
    view2131296318 = view;
    // Debounced: a repeat tap before the main thread runs its reset is dropped, so one double tap
    // opens the telco dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296312 = view;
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
    CardDetailActivity2 target = this.target;
    // Single use: target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.recyclerView = null;
    target.root = null;
    target.btnDropdown = null;
    target.btnBack = null;

    // Removing the listeners releases the activity from the button views.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
