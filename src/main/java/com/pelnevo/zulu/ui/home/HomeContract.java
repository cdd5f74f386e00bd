/*
 * Declares the calls between the home screen and its presenter: the presenter adds none beyond
 * BasePresenter, the view adds two callbacks.
 */
package com.pelnevo.zulu.ui.home;

import com.pelnevo.zulu.base.BasePresenter;
import com.pelnevo.zulu.base.BaseView;
import com.pelnevo.zulu.model.user.pojo.User;

public interface HomeContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void refreshContent (User user);

        void gotoLogin();
    }
}
