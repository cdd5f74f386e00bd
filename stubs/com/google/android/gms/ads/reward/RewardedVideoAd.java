// Stand-in for AdMob's rewarded video ad: loading readies an ad for the ad unit; showing it plays through opened,
// started, completed, rewarded (one item of the ad unit) and closed. Listener calls are posted on the main looper.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String loadedAdUnitId;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

    public boolean isLoaded() { return loadedAdUnitId != null; }

    public void loadAd(final String adUnitId, AdRequest request) {
        main.post(() -> {
            boolean valid = MobileAds.isInitialized() && adUnitId != null && !adUnitId.isEmpty();
            if (valid) loadedAdUnitId = adUnitId;
            if (listener == null) return;
            if (valid) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        });
    }

    public void show() {
        final String adUnitId = loadedAdUnitId;
        if (adUnitId == null) return;
        loadedAdUnitId = null;
        main.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem(adUnitId, 1));
            listener.onRewardedVideoAdClosed();
        });
    }
}
