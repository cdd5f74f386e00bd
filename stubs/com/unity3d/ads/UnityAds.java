// Stand-in for Unity Ads: initializing with a game id readies an ad; showing it runs start, then finish COMPLETED.
// Listener calls are posted on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT }

    private static final String PLACEMENT_ID = "rewardedVideo";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener listener;
    private static String gameId;

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener) {
        UnityAds.listener = listener;
        UnityAds.gameId = gameId == null || gameId.isEmpty() ? null : gameId;
        if (isReady()) main.post(() -> listener.onUnityAdsReady(PLACEMENT_ID));
        else main.post(() -> listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Invalid game id"));
    }

    public static boolean isReady() { return gameId != null; }

    public static void show(Activity activity) {
        final IUnityAdsListener l = listener;
        if (l == null) return;
        if (!isReady()) {
            main.post(() -> l.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Not initialized"));
            return;
        }
        // Never displays an ad and ignores the activity: when a game id is set, it posts start and
        // then finish COMPLETED straight away, unlike Unity Ads, which plays the ad before it
        // reports the result.
        main.post(() -> {
            l.onUnityAdsStart(PLACEMENT_ID);
            l.onUnityAdsFinish(PLACEMENT_ID, FinishState.COMPLETED);
        });
    }
}
