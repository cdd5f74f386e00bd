/*
 * Declares the screen's view and presenter contracts: the presenter takes button clicks and
 * forwarded activity results, while the view shows loading or messages, opens main, and receives a
 * phone number.
 */
package com.pelnevo.zulu.ui.otpRequire;

import android.content.Intent;

import com.pelnevo.zulu.base.BasePresenter;
import com.pelnevo.zulu.base.BaseView;

public interface OTPRequireContract {
  interface View extends BaseView {
    void showLoading();

    void hideLoading();

    void goToMain();

    void showMessage(String message);

    void onPhoneReceived(String phone);
  }

  interface Presenter extends BasePresenter {
    void onHelpBtnClicked();

    void onFacebookLoginBtnClicked();

    void onGoogleLoginBtnClicked();

    void onActivityResult(int requestCode, int resultCode, Intent data);
  }
}
