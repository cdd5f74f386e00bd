// Stand-in for AdMob's MobileAds: keeps the app id and one rewarded video ad per application.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static String appId;
    private static RewardedVideoAd rewardedVideoAd;
    private static Context application;

    /**
     * Unlike AdMob, this only records the id; a null or empty one fails every load.
     */
    public static void initialize(Context context, String applicationId) { appId = applicationId; }

    public static boolean isInitialized() { return appId != null && !appId.isEmpty(); }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
