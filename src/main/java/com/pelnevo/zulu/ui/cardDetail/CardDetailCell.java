/*
 * A recycler cell that shows one CardsItem using the item_card_detail layout. On bind it hands its
 * item to a CardDetailViewHolder, which fills the row number, card count and short info. The
 * holder's button opens BuyDataActivity2 using the context the cell was built with.
 * CardDetailActivity2 creates these cells and sets each item's stt before adding it.
 */
package com.pelnevo.zulu.ui.cardDetail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.model.user.pojo.CardsItem;
import com.pelnevo.zulu.ui.buyData.BuyDataActivity2;

public class CardDetailCell extends SimpleCell<CardsItem, CardDetailCell.CardDetailViewHolder> {

    /**
     * The context used to start BuyDataActivity2; the inner holder reads it directly.
     */
    public Context context;

    public CardDetailCell(@NonNull CardsItem item, Context context) {
        super(item);
        this.context = context;
    }

    @NonNull
    @Override
    protected CardDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View cellView) {
        return new CardDetailViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CardDetailViewHolder holder, int position, @NonNull Context context, Object payload) {
        // Refills the views on every bind, so a recycled holder shows this cell's item and not the
        // previous row's.
        holder.setItem(getItem());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_card_detail;
    }

    public class CardDetailViewHolder extends SimpleViewHolder {
        @BindView(R.id.txt_number)
        TextView txtNumber;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_num_of_card)
        TextView txtNumOfCard;
        @BindView(R.id.btn_view_detail)
        Button btnViewDetail;

        /**
         * The item most recently passed to setItem.
         */
        private CardsItem cardsItem;

        public CardDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(CardsItem item) {
            // Any exception while filling the views is printed, which can leave the row partly
            // set.
            try {
                this.cardsItem = item;
                // stt is shown as plain integer text; for example, 3 becomes "3".
                txtNumber.setText(item.getStt() + "");
                // The number is formatted to two decimals, so 12.5 shows as 12.50, with the
                // decimal mark of the device's default locale.
                txtNumOfCard.setText(String.format("%.2f", item.getNumber()));
                txtDescription.setText(item.getShortInfo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @OnClick(R.id.btn_view_detail)
        public void onViewClicked() {
            muaData();
        }

        /**
         * Starts BuyDataActivity2 from the cell's context with an intent that carries no extras.
         */
        private void muaData() {
            Intent intent = new Intent(context,BuyDataActivity2.class);
            context.startActivity(intent);
        }
    }
}
