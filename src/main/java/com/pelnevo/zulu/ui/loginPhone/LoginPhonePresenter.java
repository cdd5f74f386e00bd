/*
 * Logs a user in by phone and password, then fetches that user's app configuration and saves it
 * before moving to the main screen. The two requests run one after the other, the second inside
 * the first's callback, so loading stays visible until both finish. A failure at either step hides
 * the loading and shows the error text.
 */
package com.pelnevo.zulu.ui.loginPhone;

import android.support.annotation.NonNull;

import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.AppConfigDataSource;
import com.pelnevo.zulu.model.appConfig.AppConfigRepository;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;

public class LoginPhonePresenter implements LoginPhoneContract.Presenter {

    /**
     * Released in destroy, which the activity calls from onDestroy.
     */
    private UserRepository mUser;
    private AppConfigDataSource mAppConfig;

    private LoginPhoneContract.View mView;

    public LoginPhonePresenter(LoginPhoneContract.View view) {
        this.mView = view;

        mUser = new UserRepository();
        mAppConfig = new AppConfigRepository();
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        if (mUser != null) {
            mUser.destroy();
        }
    }

    @Override
    public void loginUsingPhone(String phone, String password) {

        // Shown before the first request; each of the three result callbacks below calls
        // hideLoading.
        mView.showLoading();

        mUser.loginUsingPhoneNumber(phone, password, new UserDataSource.LoadUserListener() {
            @Override
            public void onUserLoaded(User user) {

                // Configuration is fetched only after a successful login, because it needs
                // user.getId().
                mAppConfig.getAppConfiguration(user.getId(), new APIResponseListener<AppConfiguration>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccessful(@NonNull AppConfiguration content) {

                        // Saved before navigating, so later screens such as the settings page's
                        // feedback mail can read it from SharedPreferencesHelper.
                        SharedPreferencesHelper.getInstance().saveAppConfig(content);

                        mView.hideLoading();

                        mView.goToMain();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {

                        // Login itself succeeded, yet the user stays on this screen and only the
                        // message is shown.
                        mView.hideLoading();

                        mView.showMessage(errorMessage);
                    }
                });
            }

            @Override
            public void onError(String message) {

                mView.hideLoading();

                mView.showMessage(message);
            }
        });
    }
}
