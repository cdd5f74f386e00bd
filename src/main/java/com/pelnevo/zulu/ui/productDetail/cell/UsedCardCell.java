/*
 * Shows one used card as a list row whose look alternates from row to row. The cell's own position
 * picks one of two layouts, and the ViewModel's position picks the container background. On bind,
 * the holder takes the DataItem out of the ViewModel and fills in the serial, the data amount and
 * the activation date. The detail button sends that item to the ItemClickListener given to the
 * constructor. The holder reaches both the listener and the cell's position as an inner class of
 * the cell.
 */
package com.pelnevo.zulu.ui.productDetail.cell;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.jaychang.srv.Updatable;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.model.user.pojo.DataItem;

public class UsedCardCell extends SimpleCell<UsedCardCell.ViewModel, UsedCardCell.ViewHolder> implements Updatable<DataItem> {

    private ItemClickListener callback;

    /**
     * Row index given by the caller; only its parity is used, for choosing the layout, and its raw
     * value is logged on bind.
     */
    private int position;

    public UsedCardCell(@NonNull ViewModel dataItem,
                        ItemClickListener itemClickListener,
                        int position) {

        super(dataItem);
        this.position = position;
        this.callback = itemClickListener;
    }

    @Override
    protected int getLayoutRes() {
        // Example: position 4 gives item_card_used and 3 gives item_card_used_odd. A negative odd
        // position such as -1 yields -1, not 0, so it also takes the odd layout.
        if (position % 2 == 0) {
            return R.layout.item_card_used;
        } else {
            return R.layout.item_card_used_odd;
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull Context context, Object payload) {
        holder.setData(getItem());
    }

    @Override
    public boolean areContentsTheSame(@NonNull DataItem newItem) {
        return false;
    }

    @Override
    public Object getChangePayload(@NonNull DataItem newItem) {
        return null;
    }

    /**
     * Pairs the item with its own row index; that index sets the background color and can differ
     * from the cell's position field.
     */
    public static class ViewModel {
        DataItem dataItem;
        int position;

        public DataItem getDataItem() {
            return dataItem;
        }

        public void setDataItem(DataItem dataItem) {
            this.dataItem = dataItem;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.txt_description)
        TextView txtDescription;

        @BindView(R.id.txt_code)
        TextView txtCode;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.container)
        View container;

        private DataItem dataItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(ViewModel viewModel) {
            dataItem = viewModel.getDataItem();

            // Example: a ViewModel position of 3 gives 3 % 2 = 1, so the container is painted
            // #ebebeb, while 0 or 2 paint #ffffff.
            container.setBackgroundColor(Color.parseColor(viewModel.getPosition() % 2 == 0 ? "#ffffff" : "#ebebeb"));

            LogUtil.d("setData: " + UsedCardCell.this.position);

            txtCode.setText(" " + dataItem.getSerial());

            // The data amount is passed through the currency formatter, then the "Mb" suffix is
            // appended.
            txtDescription.setText(StringUtil.buildCurrencyFormat(dataItem.getData()) + "Mb");
            txtDate.setText(StringUtil.rawDateToReadableLongFormat(dataItem.getActiveDatetime()));
        }

        @OnClick(R.id.btn_view_detail)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_view_detail:
                    // Reports the item from the last setData call, so a recycled holder reports
                    // the row it now shows.
                    callback.onViewDetailBtnClicked(dataItem);
                    break;
            }
        }


    }

    public interface ItemClickListener {
        void onViewDetailBtnClicked(DataItem dataItem);
    }
}
