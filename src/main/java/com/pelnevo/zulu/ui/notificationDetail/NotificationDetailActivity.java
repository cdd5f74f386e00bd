/*
 * Parses the notification from the launching intent, fills the title, formatted date and content,
 * and then sends a mark-as-read request whose result changes nothing on screen. Parsing happens
 * before any view is filled, so a bad or absent extra closes the screen with an error toast.
 */
package com.pelnevo.zulu.ui.notificationDetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.notification.Notification;
import com.pelnevo.zulu.model.notification.NotificationRepository;

/**
 * Shows one notification, passed as JSON in ARG_NOTI, and marks it read on the server.
 */
public class NotificationDetailActivity extends BaseActivity {
    public static final String ARG_NOTI = "ARG_NOTI";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        toolbar();
        getSupportActionBar().setTitle(R.string.thong_bao);

        // Stays null when the extra is missing, since Gson returns null for null input, or when
        // Gson throws on malformed JSON; both cases take the same exit below.
        Notification notification = null;
        try {
            notification = new Gson().fromJson(getIntent().getStringExtra(ARG_NOTI), Notification.class);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // The return keeps the rest of onCreate from reading a null notification after finish has
        // been called.
        if (notification == null) {
            ToastUtil.showError();
            finish();
            return;
        }

        ((TextView) findViewById(R.id.txt_title)).setText(notification.getTitle());
        ((TextView) findViewById(R.id.txt_date)).setText(StringUtil.rawDateToReadableLongFormat(notification.getPublishDatetime()));
        ((TextView) findViewById(R.id.txt_content)).setText(notification.getContent());

        // Success is ignored and a failure is only logged, so the text stays on screen even if
        // marking it read fails.
        new NotificationRepository().setNotificationAsRead(notification.getId(), new APIResponseListener<APIResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessful(@NonNull APIResponse data) {
            }

            @Override
            public void onFail(int errorCode, String message) {
                LogUtil.e("read: " + errorCode + " - " + message);
            }
        });
    }
}
