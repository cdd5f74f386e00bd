package com.pelnevo.zulu.ui.sendData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

/**
 * ButterKnife binding for SendDataActivity. It finds content_container in the activity's view tree
 * and stores it, and unbind clears it.
 */
public class SendDataActivity_ViewBinding implements Unbinder {
  private SendDataActivity target;

  @UiThread
  public SendDataActivity_ViewBinding(SendDataActivity target) {
    // Uses the window's decor view, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDataActivity_ViewBinding(SendDataActivity target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDataActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
  }
}
