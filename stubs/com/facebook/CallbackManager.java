// Stand-in for the Facebook CallbackManager: turns a login result intent (extras token, id, name, email, or error)
// into a call of the registered login callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() { return new CallbackManager(); }
    }

    public void setLoginCallback(FacebookCallback<LoginResult> callback) { loginCallback = callback; }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginCallback == null) return false;
        String error = data == null ? null : data.getStringExtra("error");
        String token = data == null ? null : data.getStringExtra("token");
        if (error != null) {
            loginCallback.onError(new FacebookException(error));
        } else if (resultCode != Activity.RESULT_OK || token == null) {
            loginCallback.onCancel();
        } else {
            AccessToken accessToken = new AccessToken(token, data.getExtras());
            AccessToken.setCurrentAccessToken(accessToken);
            loginCallback.onSuccess(new LoginResult(accessToken));
        }
        return true;
    }
}
