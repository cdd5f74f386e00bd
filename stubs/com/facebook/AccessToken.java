// Stand-in for the Facebook login AccessToken: the token and the profile fields the login handed in.
package com.facebook;

import android.os.Bundle;

public class AccessToken {
    private static AccessToken current;
    private final String token;
    final Bundle profile;

    AccessToken(String token, Bundle profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() { return token; }

    public static AccessToken getCurrentAccessToken() { return current; }

    public static void setCurrentAccessToken(AccessToken accessToken) { current = accessToken; }
}
