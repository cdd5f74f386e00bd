/*
 * Turns every incoming Firebase message into a local notification that opens
 * NotificationHandlerActivity. onMessageReceived logs each data entry and the message type, then
 * hands the message to sendNotification. sendNotification serialises the whole data map to JSON
 * under the ARGS_DATA extra, takes the title and body from the data map with fixed fallback text,
 * and posts the notification. Any exception while building or posting it is caught and printed, so
 * a bad message yields no notification rather than a crash.
 */
package com.pelnevo.zulu.helper.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.ui.notificationHandler.NotificationHandlerActivity;

import java.util.Map;
import java.util.Random;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            LogUtil.d("data: " + entry.getKey() + " - " + entry.getValue());
        }
        LogUtil.d("data: " + remoteMessage.getMessageType());
        sendNotification(remoteMessage);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        LogUtil.d("AppFirebaseMessagingService: onDeletedMessages");
    }

    /**
     * Returns a value from min inclusive to max exclusive, so randomBetween(1, 5) yields 1 to 4.
     * If max is not greater than min, nextInt throws IllegalArgumentException.
     */
    public int randomBetween(int min, int max) {
        Random rand = new Random();
        int random = rand.nextInt((max - min)) + min;
        return random;
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        try {
            LogUtil.d(remoteMessage.toString());
            // The clock's milliseconds serve both as the PendingIntent request code and as the
            // notification id, so each push keeps its own notification and payload.
            int requestID = (int) System.currentTimeMillis();
            Bundle bundle = new Bundle();
            bundle.putString("ARGS_DATA", new Gson().toJson(remoteMessage.getData()));
            Intent intent = new Intent(this, NotificationHandlerActivity.class);
            intent.putExtras(bundle);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // FLAG_ONE_SHOT lets the PendingIntent fire only once, and the per-push request code
            // keeps it from matching an earlier push's PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID, intent, PendingIntent.FLAG_ONE_SHOT);
            // Only the data payload is read; a missing body or title key falls back to a fixed
            // default string.
            String message = remoteMessage.getData().get("body") == null ? "Nhấn để mở" : remoteMessage.getData().get("body");
            String title = remoteMessage.getData().get("title") == null ? "Zulu thông báo" : remoteMessage.getData().get("title");
            // setAutoCancel removes the notification when it is tapped, and the content intent
            // carries the JSON payload to the handler activity.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setLights(Color.GREEN, 500, 1000)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_launcher))
                    .setSmallIcon(R.drawable.icon_app_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(requestID, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
