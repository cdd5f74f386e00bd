/*
 * Shows one notification as a list row and opens its detail screen on tap. onBindViewHolder hands
 * the cell's Notification and the context to the holder's bindView, which keeps both, fills in the
 * title and a readable date, and styles the row by read status. A tap restyles the row as read and
 * starts the detail activity with the notification as JSON, using the item and context saved by
 * the last bindView.
 */
package com.pelnevo.zulu.ui.home.cell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.model.notification.Notification;
import com.pelnevo.zulu.ui.notificationDetail.NotificationDetailActivity;

public class NotificationCell extends SimpleCell<Notification, NotificationCell.ViewHolder> {

    public NotificationCell(@NonNull Notification item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_notification_list;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull Context context, Object payload) {
        holder.bindView(this.getItem(), context);
    }

    @Override
    protected long getItemId() {
        // The id comes from the notification, so two cells for the same notification report the
        // same item id.
        return this.getItem().getId();
    }

    public class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_notification)
        TextView txtNotification;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.container)
        ConstraintLayout container;

        private Notification notification;
        private Context context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindView(Notification item, Context context) {
            this.notification = item;
            this.context = context;
            txtNotification.setText(item.getTitle());
            txtDate.setText(StringUtil.rawDateToReadableLongFormat(item.getPublishDatetime()));


            // Only status 1 counts as read, giving a white background, a normal title and the read
            // icon. Any other value, such as 0, gets the unread look: a grey background, a bold
            // title and the unread icon. Both branches set all three properties because recycled
            // holders keep the previous row's styling.
            if(item.getStatus()==1) {
                imgIcon.setImageResource(R.drawable.noti_read);
                container.setBackgroundColor(Color.parseColor("#ffffff"));
                txtNotification.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                imgIcon.setImageResource(R.drawable.noti_unread);
                container.setBackgroundColor(Color.parseColor("#ededed"));
                txtNotification.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }

        @OnClick(R.id.container)
        public void onViewClicked() {
            // Restyling here changes only the views and leaves the stored status as it is, so the
            // next bind styles the row from the item's status again.
            imgIcon.setImageResource(R.drawable.noti_read);
            container.setBackgroundColor(Color.parseColor("#ffffff"));
            txtNotification.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            context.startActivity(new Intent(context, NotificationDetailActivity.class).putExtra("ARG_NOTI", new Gson().toJson(notification)));
        }
    }
}
