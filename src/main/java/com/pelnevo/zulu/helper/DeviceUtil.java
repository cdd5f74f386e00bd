package com.pelnevo.zulu.helper;

import android.provider.Settings;

import com.pelnevo.zulu.base.MainApplication;

public class DeviceUtil {

    /**
     * The device's ANDROID_ID, sent with requests that the server ties to this device.
     */
    public static String getAndroidID() {
        return Settings.Secure.getString(MainApplication.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
