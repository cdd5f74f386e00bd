/*
 * Wires a NotificationCell.ViewHolder to its inflated row. The constructor looks up the icon,
 * text, date and container views by id, stores them in the holder's fields, and routes taps on the
 * container to the holder's onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and it may run only once per binding.
 */
package com.pelnevo.zulu.ui.home.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class NotificationCell$ViewHolder_ViewBinding implements Unbinder {
  private NotificationCell.ViewHolder target;

  private View containerView;

  @UiThread
  public NotificationCell$ViewHolder_ViewBinding(final NotificationCell.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the row layout lacks the id or the view has another type, so the
    // layout must keep all four ids with these view types.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txt_notification, "field 'txtNotification'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onViewClicked'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", ConstraintLayout.class);
    containerView = view;
    // The debounced listener keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtNotification = null;
    target.txtDate = null;
    target.container = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
