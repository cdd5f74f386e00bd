/*
 * Shows one account log entry as a RecyclerView row through the SimpleCell library. getLayoutRes
 * names the row layout, and onCreateViewHolder wraps the inflated view in a ViewHolder.
 * onBindViewHolder then passes the cell's item and the context to the holder, which fills four
 * text views.
 */
package com.pelnevo.zulu.ui.userAccountLog.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.model.user.pojo.UserAccountLog;

/**
 * Row for one UserAccountLog: its text, the signed change, the balance after it and the date.
 */
public class UserAccountLogCell extends SimpleCell<UserAccountLog, UserAccountLogCell.ViewHolder> {

    public UserAccountLogCell(@NonNull UserAccountLog item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_account_log;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull Context context, Object payload) {
        // getItem() is the entry given to the constructor. The context is passed along only so the
        // holder can read the localized balance label.
        holder.bindView(getItem(), context);
    }

    public class ViewHolder extends SimpleViewHolder {
        TextView txtDescription, txtChange, txtBalance, txtDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The four lookups run once per holder. RecyclerView reuses holders across rows, so
            // bindView must set every field on each bind.
            txtDescription = itemView.findViewById(R.id.txt_description);
            txtChange = itemView.findViewById(R.id.txt_change);
            txtBalance = itemView.findViewById(R.id.txt_balance);
            txtDate = itemView.findViewById(R.id.txt_date);
        }

        private void bindView(UserAccountLog item, Context context) {
            txtDescription.setText(item.getAccountLog());
            // Only a value above zero gets a "+" prefix, so zero and negative changes get none
            // here. A change of 2000 shows as "+2,000 VND", as AccountTest expects.
            txtChange.setText((item.getAccountChange() > 0 ? "+" : "") + StringUtil.buildCurrencyFormat(item.getAccountChange()) + " VND");
            // The balance after the change follows the form_so_du string and a space. For example,
            // 24000 ends the text with "24,000 VND".
            txtBalance.setText(context.getString(R.string.form_so_du) + " " + StringUtil.buildCurrencyFormat(item.getAccountAfter()) + " VND");
            txtDate.setText(StringUtil.rawDateToReadableLongFormat(item.getRegisterDatetime()));
        }
    }
}
