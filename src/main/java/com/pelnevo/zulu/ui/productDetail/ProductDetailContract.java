/*
 * Pairs the product-detail view and presenter contracts; neither adds anything to its base
 * interface.
 */
package com.pelnevo.zulu.ui.productDetail;

import com.pelnevo.zulu.base.BasePresenter;
import com.pelnevo.zulu.base.BaseView;

public interface ProductDetailContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
