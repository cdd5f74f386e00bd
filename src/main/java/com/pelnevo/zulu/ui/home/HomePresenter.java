/*
 * Checks on each init() whether a user is stored on the device and tells the view to refresh or to
 * send the user to login. The repository is created with the presenter and released in destroy().
 */
package com.pelnevo.zulu.ui.home;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View mView;
    private UserDataSource mUser;

    public HomePresenter(HomeContract.View view) {
        mView = view;
        mUser = new UserRepository();
    }

    @Override
    public void init() {
        // The outcome arrives through the listener: success passes the user to refreshContent, and
        // an error shows a login-required toast and then calls gotoLogin.
        mUser.getUserFromDevice(new UserDataSource.LoadUserListener() {
            @Override
            public void onUserLoaded(User user) {
                mView.refreshContent(user);
            }

            @Override
            public void onError(String mes) {
                ToastUtil.show(R.string.ban_can_dang_nhap);
                mView.gotoLogin();
            }
        });
    }

    @Override
    public void destroy() {
        // Null check kept although the constructor always sets the repository.
        if (mUser != null) {
            mUser.destroy();
        }
    }
}
