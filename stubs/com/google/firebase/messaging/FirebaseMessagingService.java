// Stand-in for Firebase's FirebaseMessagingService: a MESSAGING_EVENT start turns the intent's string extras into
// a RemoteMessage (extra "message_type" is its type; "deleted_messages" calls onDeletedMessages()).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {}

    public void onDeletedMessages() {}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            String type = extras.getString("message_type");
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                if (!key.equals("message_type") && extras.get(key) instanceof String) data.put(key, extras.getString(key));
            }
            if ("deleted_messages".equals(type)) onDeletedMessages();
            else onMessageReceived(new RemoteMessage(data, type));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
