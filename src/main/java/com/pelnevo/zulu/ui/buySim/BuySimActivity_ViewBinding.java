/*
 * Looks up a BuySimActivity's content_container FrameLayout, stores it in contentContainer, and
 * clears it again on unbind. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView.
 */
package com.pelnevo.zulu.ui.buySim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class BuySimActivity_ViewBinding implements Unbinder {
  private BuySimActivity target;

  @UiThread
  public BuySimActivity_ViewBinding(BuySimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySimActivity_ViewBinding(BuySimActivity target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySimActivity target = this.target;
    // unbind is single use; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
  }
}
