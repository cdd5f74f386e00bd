/*
 * Starts the Unity Ads SDK with the game id from the app config in SharedPreferencesHelper,
 * registers itself as the listener and asks to show an ad at once. The SDK's callbacks only log,
 * except finish, which closes the screen.
 */
package com.pelnevo.zulu.ui.adPlayer;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdActivity extends BaseActivity implements IUnityAdsListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityAds.initialize(this,SharedPreferencesHelper.getInstance().getAppconfig().getAdvertisementKey().getKeyUnityGameId(),this);
        UnityAds.show(this);
    }

    @Override
    public void onUnityAdsReady(String zoneId) {

    }

    @Override
    public void onUnityAdsStart(String zoneId) {
        LogUtil.d("onUnityAdsStart: "+zoneId);
    }

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
        LogUtil.d("onUnityAdsFinish: "+zoneId+" - "+result.name());
        // The activity closes whatever the finish state is, whether the ad was completed, skipped
        // or failed.
        this.finish();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // Errors are only logged, and the activity stays open.
        LogUtil.d("onUnityAdsError: "+error.name()+" - "+message);
    }
}
