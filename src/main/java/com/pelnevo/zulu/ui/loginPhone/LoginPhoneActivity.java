/*
 * Phone and password login screen: on submit it passes the trimmed fields to a
 * LoginPhonePresenter, which calls back goToMain on success or showMessage on failure. The
 * presenter is created in onCreate after the views are bound and released in onDestroy. Forgot
 * password opens the OTP screen; sign up has no action.
 */
package com.pelnevo.zulu.ui.loginPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.otpRequire.OTPRequireActivity;

public class LoginPhoneActivity extends BaseActivity implements LoginPhoneContract.View {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password_confirm)
    EditText edtPassword;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_forgot_password)
    TextView btnForgotPassword;
    @BindView(R.id.btn_sign_up)
    TextView btnSignUp;
    @BindView(R.id.content_container)
    LinearLayout contentContainer;

    /**
     * Created in onCreate; onDestroy calls destroy on it without a null check.
     */
    private LoginPhonePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        // Views are bound before the presenter exists, so presenter callbacks always find them
        // set.
        ButterKnife.bind(this);

        mPresenter = new LoginPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void loadInitialContent() {

    }

    @Override
    public void goToMain() {

        startActivity(new Intent(this, HomeActivity.class));
        // finish takes login off the back stack, so Back from the home screen does not return
        // here.
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtil.show(messageId);
    }
    @Override
    public Context getContext() {
        // The activity itself serves as the Context the view contract asks for.
        return this;
    }
    @OnClick({R.id.btn_forgot_password, R.id.btn_submit, R.id.btn_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Trimming drops leading and trailing spaces, so "  0901 " is sent as "0901";
                // empty fields reach the presenter as empty strings.
                String phone = edtPhone.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                mPresenter.loginUsingPhone(phone,password);
                break;
            case R.id.btn_forgot_password:
                startActivity(new Intent(this, OTPRequireActivity.class));
                break;
            case R.id.btn_sign_up:
                // Sign up is bound for clicks but does nothing.
                break;
        }
    }
}
