// Stand-in for the Facebook Graph API request: the "me" request answers, on the main looper, with the asked
// fields of the profile the login handed in.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes no network call: executeAsync reads the asked fields from the login's extras and drops
 * absent ones, unlike the SDK, which queries the Graph API.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> fields = new HashMap<>();
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                String value = accessToken.profile.getString(field.trim());
                if (value != null) fields.put(field.trim(), value);
            }
            JSONObject object = new JSONObject(fields);
            callback.onCompleted(object, new GraphResponse());
        });
    }
}
