/*
 * Connects an UsedCardCell.ViewHolder to its row views. Three text views and the container are
 * stored in the holder. The detail button has no field and only gets a listener that calls
 * onViewClicked. unbind clears the fields and the listener; a second call throws.
 */
package com.pelnevo.zulu.ui.productDetail.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class UsedCardCell$ViewHolder_ViewBinding implements Unbinder {
  private UsedCardCell.ViewHolder target;

  /**
   * The detail button is held only here because the holder has no field for it, and unbind needs
   * it to drop the listener.
   */
  private View viewBtnViewDetail;

  @UiThread
  public UsedCardCell$ViewHolder_ViewBinding(final UsedCardCell.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    // container is bound as a plain View, so a view of any type with this id is accepted.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.btn_view_detail, "method 'onViewClicked'");
    viewBtnViewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCardCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.txtDate = null;
    target.container = null;

    viewBtnViewDetail.setOnClickListener(null);
    viewBtnViewDetail = null;
  }
}
