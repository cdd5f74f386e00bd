/*
 * Offers a button that plays a rewarded video ad from Unity Ads or AdMob, whichever the stored app
 * configuration names, and asks the server for a bonus once a view has earned it. onCreateView
 * reads the configuration, initializes both ad SDKs with its keys, registers this fragment as the
 * listener for both, and starts an AdMob load. A tap picks the network by ad type and shows its ad
 * only if one is ready. A completed Unity view, or an AdMob close that follows onRewarded, calls
 * performBonus, which shows a blocking progress dialog during the request and a congratulations
 * dialog on success.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.ui.customClassess.CustomAlertDialog;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class HomeAdSuggestFragment extends BaseFragment implements HomePagerFragment, IUnityAdsListener, RewardedVideoAdListener {
    public static HomeAdSuggestFragment newInstance() {
        return new HomeAdSuggestFragment();
    }

    @BindView(R.id.watch_ad_btn)
    Button watchAdBtn;
    private Unbinder unbinder;

    private RewardedVideoAd mRewardedVideoAd;
    private AppConfiguration configuration;
    private UserDataSource mUser;

    boolean isAdMobReady = false;
    boolean isUnityReady = false;
    /**
     * Bridges two AdMob callbacks. onRewarded sets it during playback, and onRewardedVideoAdClosed
     * reads it to decide on the bonus and then clears it, so each earned reward triggers at most
     * one bonus request.
     */
    private boolean isAdMobRewarded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ads_suggest, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without a stored config there are no advertisement keys: no ad is set up, and a tap on
        // the button has no effect.
        configuration = SharedPreferencesHelper.getInstance().getAppconfig();
        if (configuration == null)
            return view;
        LogUtil.d("key Unity: " + configuration.getAdvertisementKey().getKeyUnityGameId());

        //unity
        UnityAds.initialize(getActivity(), configuration.getAdvertisementKey().getKeyUnityGameId(), this);
        //admob
        MobileAds.initialize(getActivity(), configuration.getAdvertisementKey().getKeyAdmob());
        // The rewarded ad instance comes from MobileAds, and a load is requested only when no ad
        // is already loaded, so an ad fetched earlier is kept.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        if (!mRewardedVideoAd.isLoaded())
            mRewardedVideoAd.loadAd(configuration.getAdvertisementKey().getKeyAdmob(), new AdRequest.Builder().build());

        mUser = new UserRepository();

        return view;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * These hooks are required by HomePagerFragment, and this page has nothing to fetch.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void loadFirstData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView sets the listener again, so the ad keeps no destroyed view's fragment.
        if (mRewardedVideoAd != null)
            mRewardedVideoAd.setRewardedVideoAdListener(null);
        unbinder.unbind();
    }

    @OnClick(R.id.watch_ad_btn)
    public void onViewClicked() {
        // The Unity and AdMob ad types show that network's ad; any other value leaves the tap
        // without effect.
        switch (configuration == null ? AppConfiguration.ADTYPE_NONE : configuration.getAdType()) {
            case AppConfiguration.ADTYPE_UNITY:
                showUnityAd();
                break;

            case AppConfiguration.ADTYPE_ADMOB:
                showAdMobAd();
                break;

            default:

                break;
        }
    }

    private void showUnityAd() {
        // Does nothing when Unity has no ad ready, so an early tap is silently ignored.
        if (UnityAds.isReady()) {
            LogUtil.d("showUnityAd: " + SharedPreferencesHelper.getInstance().getAppconfig().getAdvertisementKey().getKeyUnityGameId());
            UnityAds.show(getActivity());
        }
    }

    private void showAdMobAd() {
        // The same rule holds for AdMob: a tap before the load finishes has no effect.
        if (mRewardedVideoAd.isLoaded())
            mRewardedVideoAd.show();
    }

    @Override
    public void onUnityAdsReady(String s) {
        isUnityReady = true;
    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    /**
     * The bonus is requested only for a completed view, as the AdMob path needs onRewarded first.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        if (finishState == UnityAds.FinishState.COMPLETED)
            performBonus();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        isAdMobReady = true;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts the next load as soon as the shown ad closes, so a later tap can find an ad
        // ready.
        if (!mRewardedVideoAd.isLoaded())
            mRewardedVideoAd.loadAd(configuration.getAdvertisementKey().getKeyAdmob(), new AdRequest.Builder().build());
        LogUtil.d("onRewardedVideoAdClosed: ");
        // Closing without onRewarded, for example by leaving early, leaves the flag false and
        // grants nothing; the flag is cleared either way for the next ad.
        if (isAdMobRewarded)
            performBonus();
        isAdMobRewarded = false;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        LogUtil.d("onRewarded: " + rewardItem.getType() + " - " + rewardItem.getAmount());
        isAdMobRewarded = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {
        LogUtil.d("onRewardedVideoCompleted:");
    }

    private void performBonus() {
        // The dialog is built before the request so the listener callbacks can show and dismiss
        // the same non-cancelable spinner, which blocks the screen until success or failure.
        MaterialDialog loadingDialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 1000)
                .content(R.string.dang_tai)
                .cancelable(false)
                .build();

        mUser.performBonus(new APIResponseListener<APIResponse>() {
            @Override
            public void onStart() {
                // Exceptions from showing or dismissing the dialog are caught and only printed, so
                // a failure there does not escape the callback.
                try {
                    loadingDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccessful(@NonNull APIResponse data) {
                try {
                    loadingDialog.dismiss();
                    HomeAdSuggestFragment.this.showDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the server's message appears as a toast and no congratulations dialog
                // is shown.
                ToastUtil.show(message);
                loadingDialog.dismiss();
            }
        });
    }

    private void showDialog() {
        // Reads the configuration again to put its bonus value into the message text.
        AppConfiguration configuration = SharedPreferencesHelper.getInstance().getAppconfig();
        CustomAlertDialog cd = CustomAlertDialog.newInstance(
                getString(R.string.chuc_mung),
                getString(R.string.chuc_mung_ban_da_nhan_duoc) + " " + configuration.getBonus() + "MB dữ liệu free!",
                getString(R.string.xac_nhan),
                getString(R.string.dong),
                false,
                true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The dialog is added through the child fragment manager with state loss allowed, so the
        // commit does not throw if the fragment's state was already saved, for example when the
        // reply arrives while the app is in the background.
        transaction.add(cd, null);
        transaction.commitAllowingStateLoss();
    }
}
