/*
 * Acts as the passive view of an MVP pair. onCreate creates OTPRequirePresenter and calls init,
 * and clicks and activity results are handed to the presenter. The presenter calls back through
 * the View methods to show a toast, go home or go on with the phone. Both exits finish this
 * screen, so back does not return to it.
 */
package com.pelnevo.zulu.ui.otpRequire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.loginPhone.LoginPhoneActivity;

/**
 * Phone check: btn_submit starts the Account Kit phone login; a verified phone goes on to
 * LoginPhoneActivity.
 */
public class OTPRequireActivity extends BaseActivity implements OTPRequireContract.View {

    private OTPRequireContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_require);
        ButterKnife.bind(this);

        mPresenter = new OTPRequirePresenter(this);
        mPresenter.init();
    }

    /**
     * Ignores which view was clicked and always asks the presenter to start the login.
     */
    public void onViewClicked(View view) {
        mPresenter.onFacebookLoginBtnClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the login flow that the presenter starts come back here and must reach the
        // presenter for the check to finish.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadInitialContent() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void goToMain() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onPhoneReceived(String phone) {
        // The phone argument is not added to the intent, so LoginPhoneActivity starts without it.
        startActivity(new Intent(this, LoginPhoneActivity.class));
        finish();
    }
}
