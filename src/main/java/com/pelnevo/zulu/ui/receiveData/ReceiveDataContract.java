/*
 * Empty view and presenter interfaces for the gift-code screen. They add nothing to BaseView or
 * BasePresenter.
 */
package com.pelnevo.zulu.ui.receiveData;

import com.pelnevo.zulu.base.BasePresenter;
import com.pelnevo.zulu.base.BaseView;

public interface ReceiveDataContract {

  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter {

  }
}
