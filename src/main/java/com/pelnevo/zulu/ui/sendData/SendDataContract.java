/*
 * Empty view and presenter interfaces for the data-sending screen. They add nothing to BaseView or
 * BasePresenter.
 */
package com.pelnevo.zulu.ui.sendData;

import com.pelnevo.zulu.base.BasePresenter;
import com.pelnevo.zulu.base.BaseView;

public interface SendDataContract {

  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter {

  }
}
