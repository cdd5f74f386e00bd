/*
 * Shows the splash layout while one telco-list request runs. Both listener outcomes end in
 * goToHome, so the app moves on whether or not the list arrives. There is no delay or timeout
 * here, so the splash stays until the repository reports back.
 */
package com.pelnevo.zulu.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.AppConfigRepository;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.ui.home.HomeActivity;

import java.util.List;

/**
 * Launcher: stores the telco list, then opens the home screen (also when the list fails to load).
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new AppConfigRepository().getTelcoList(new APIResponseListener<List<Telco>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessful(@NonNull List<Telco> data) {
                // The list is saved before leaving, so later screens can read the telcos from
                // SharedPreferencesHelper.
                SharedPreferencesHelper.getInstance().saveTelcoList(data);
                goToHome();
            }

            @Override
            public void onFail(int errorCode, String message) {
                LogUtil.e("telcos: " + errorCode + " - " + message);
                goToHome();
            }
        });
    }

    private void goToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish takes the splash off the back stack, so back from home does not return to it.
        finish();
    }
}
