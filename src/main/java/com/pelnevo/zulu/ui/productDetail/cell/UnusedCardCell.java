/*
 * Shows one unused card as a list row. The cell supplies the row layout, creates a ViewHolder for
 * the inflated view, and on each bind hands its DataItem to the holder. The holder fills in the
 * serial and product name and picks the visible buttons from the item's status. Button taps reach
 * the holder's onViewClicked, which passes the bound item to the ItemClickListener given to the
 * cell's constructor. The holder can reach that listener because it is an inner class of the cell.
 */
package com.pelnevo.zulu.ui.productDetail.cell;

import android.content.Context;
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
import com.jaychang.srv.Updatable;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.MainApplication;
import com.pelnevo.zulu.model.user.pojo.DataItem;

public class UnusedCardCell extends SimpleCell
        <DataItem, UnusedCardCell.ViewHolder>
        implements Updatable<DataItem> {

    /**
     * Read by the holder on every tap without a null check, so it must be non-null before any
     * button is pressed.
     */
    private ItemClickListener callback;

    public UnusedCardCell(@NonNull DataItem dataItem, ItemClickListener itemClickListener) {
        super(dataItem);
        this.callback = itemClickListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_card_unused;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull Context context, Object payload) {
        // Runs on every bind, including when a recycled holder receives this cell, so every view
        // state is set again from getItem().
        holder.setData(getItem());
    }

    @OnClick({R.id.btn_active, R.id.btn_send, R.id.btn_deactive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_active:
                break;
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull DataItem newItem) {
        // Reports every new item as having different contents.
        return false;
    }

    @Override
    public Object getChangePayload(@NonNull DataItem newItem) {
        // No partial-change payload is produced, and onBindViewHolder ignores its payload and
        // redraws everything from getItem().
        return null;
    }

    /**
     * Not static, so onViewClicked can read the enclosing cell's callback.
     */
    public class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.btn_active)
        Button btnActive;

        @BindView(R.id.btn_send)
        Button btnSend;

        @BindView(R.id.btn_deactive)
        Button btnDeactive;

        @BindView(R.id.txt_description)
        TextView txtDescription;

        @BindView(R.id.txt_code)
        TextView txtCode;

        /**
         * Item from the last setData call; taps report this one, so a recycled holder reports the
         * row it now shows.
         */
        private DataItem dataItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the click listeners; it must run before
            // setData touches any view.
            ButterKnife.bind(this, itemView);
        }

        private void setData(DataItem dataItem) {
            this.dataItem = dataItem;

            // Example: with serial 123 the code line reads the so_seri string, then a space, then
            // 123.
            txtCode.setText(MainApplication.get().getString(R.string.so_seri) + " " + this.dataItem.getSerial());

            txtDescription.setText(this.dataItem.getProductName());

            int status = dataItem.getStatus();

            // Status 2 shows only the cancel button; status 5 shows activate and send; others show none, so a recycled
            // holder keeps no buttons of the row it showed before.
            switch (status) {
                case 2:
                    btnActive.setVisibility(View.GONE);
                    btnSend.setVisibility(View.GONE);
                    btnDeactive.setVisibility(View.VISIBLE);
                    break;

                case 5:
                    btnActive.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.VISIBLE);
                    btnDeactive.setVisibility(View.GONE);
                    break;

                default:
                    btnActive.setVisibility(View.GONE);
                    btnSend.setVisibility(View.GONE);
                    btnDeactive.setVisibility(View.GONE);
                    break;
            }
        }

        @OnClick({R.id.btn_active, R.id.btn_send, R.id.btn_deactive})
        public void onViewClicked(View view) {
            // The view id picks which callback runs for each of the three buttons, and the held
            // item is passed to it.
            switch (view.getId()) {
                case R.id.btn_active:
                    callback.onActiveBtnClicked(dataItem);
                    break;
                case R.id.btn_send:
                    callback.onSendBtnClicked(dataItem);
                    break;
                case R.id.btn_deactive:
                    callback.onCancelGiftBtnClicked(dataItem);
                    break;
            }
        }
    }

    /**
     * One method per button; each receives the DataItem of the row whose button was tapped.
     */
    public interface ItemClickListener {
        void onActiveBtnClicked(DataItem dataItem);

        void onSendBtnClicked(DataItem dataItem);

        void onCancelGiftBtnClicked(DataItem dataItem);
    }
}
