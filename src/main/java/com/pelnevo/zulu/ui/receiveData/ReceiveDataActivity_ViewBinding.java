/*
 * ButterKnife binding for ReceiveDataActivity. It finds the content_container view and stores it
 * in contentContainer, and unbind clears the field again.
 */
package com.pelnevo.zulu.ui.receiveData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class ReceiveDataActivity_ViewBinding implements Unbinder {
  private ReceiveDataActivity target;

  @UiThread
  public ReceiveDataActivity_ViewBinding(ReceiveDataActivity target) {
    // Binds against the window's decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveDataActivity_ViewBinding(ReceiveDataActivity target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveDataActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
  }
}
