/*
 * Groups the View and Presenter roles used by BuySimActivity and BuySimPresenter; neither adds
 * members to BaseView or BasePresenter.
 */
package com.pelnevo.zulu.ui.buySim;

import com.pelnevo.zulu.base.BasePresenter;
import com.pelnevo.zulu.base.BaseView;

public interface BuySimContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
