/*
 * Defines the calls between the phone login screen and its presenter: the view requests
 * loginUsingPhone, and the presenter answers with loading, navigation and message calls.
 */
package com.pelnevo.zulu.ui.loginPhone;

import com.pelnevo.zulu.base.BasePresenter;
import com.pelnevo.zulu.base.BaseView;

public interface LoginPhoneContract {

    interface Presenter extends BasePresenter {

        void loginUsingPhone(String phone, String password);
    }

    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void goToMain();

        void showMessage(String message);

        void showMessage(int messageId);
    }
}
