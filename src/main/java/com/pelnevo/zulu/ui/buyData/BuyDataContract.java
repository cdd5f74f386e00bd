/*
 * Declares view and presenter interfaces that add no members to their base interfaces.
 */
package com.pelnevo.zulu.ui.buyData;

import com.pelnevo.zulu.base.BasePresenter;
import com.pelnevo.zulu.base.BaseView;

public interface BuyDataContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
