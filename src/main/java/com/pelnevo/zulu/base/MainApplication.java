package com.pelnevo.zulu.base;

import android.app.Application;

import io.realm.Realm;

/**
 * Holds the running application for helpers that need a Context, and the device's push token.
 */
public class MainApplication extends Application {
    private static MainApplication instance;
    private String deviceRegId;

    public static MainApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
    }

    public void setDeviceRegId(String deviceRegId) {
        this.deviceRegId = deviceRegId;
    }
}
