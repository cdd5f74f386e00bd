/*
 * Binds one card row's three text views and detail button to a CardDetailViewHolder, and sends
 * button taps to the holder's no-argument onViewClicked. It is created from the holder's
 * constructor with the row view. unbind clears the fields, drops the listener, and can run only
 * once.
 */
package com.pelnevo.zulu.ui.cardDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class CardDetailCell$CardDetailViewHolder_ViewBinding implements Unbinder {
  private CardDetailCell.CardDetailViewHolder target;

  private View view2131296339;

  @UiThread
  public CardDetailCell$CardDetailViewHolder_ViewBinding(final CardDetailCell.CardDetailViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtNumOfCard = Utils.findRequiredViewAsType(source, R.id.txt_num_of_card, "field 'txtNumOfCard'", TextView.class);
    // The click handler receives no view here, since the row has only this one bound button.
    view = Utils.findRequiredView(source, R.id.btn_view_detail, "field 'btnViewDetail' and method 'onViewClicked'");
    target.btnViewDetail = Utils.castView(view, R.id.btn_view_detail, "field 'btnViewDetail'", Button.class);
    view2131296339 = view;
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
    CardDetailCell.CardDetailViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNumber = null;
    target.txtDescription = null;
    target.txtNumOfCard = null;
    target.btnViewDetail = null;

    // Removing the listener frees the holder from the button, so the button no longer reaches it.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
