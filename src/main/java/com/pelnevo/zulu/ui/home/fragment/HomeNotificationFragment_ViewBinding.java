/*
 * Binds HomeNotificationFragment's recycler view and swipe-refresh layout from the inflated view.
 * findRequiredViewAsType throws, with a message naming the field, when an id is missing or holds
 * another view type.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;

/**
 * Finds the notification list's two views by id. unbind clears them.
 */
public class HomeNotificationFragment_ViewBinding implements Unbinder {
  private HomeNotificationFragment target;

  @UiThread
  public HomeNotificationFragment_ViewBinding(HomeNotificationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SimpleRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNotificationFragment target = this.target;
    // A second unbind throws here, because the first one set target to null before clearing the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
