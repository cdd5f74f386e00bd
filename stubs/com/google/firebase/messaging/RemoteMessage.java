// Stand-in for Firebase's RemoteMessage: a data map and a message type.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final String messageType;

    public RemoteMessage(Map<String, String> data) { this(data, null); }

    public RemoteMessage(Map<String, String> data, String messageType) {
        this.data = data;
        this.messageType = messageType;
    }

    public Map<String, String> getData() { return data; }

    public String getMessageType() { return messageType; }
}
