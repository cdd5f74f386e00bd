/*
 * Stores the view given to its constructor. init and destroy do nothing.
 */
package com.pelnevo.zulu.ui.receiveData;

public class ReceiveDataPresenter implements ReceiveDataContract.Presenter {
  private ReceiveDataContract.View mView;

  public ReceiveDataPresenter(ReceiveDataContract.View view) {
    mView = view;
  }

  @Override
  public void init() {
  }

  @Override
  public void destroy() {
  }
}
