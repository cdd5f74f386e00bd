/*
 * Stores the view given to its constructor. init and destroy do nothing.
 */
package com.pelnevo.zulu.ui.sendData;

public class SendDataPresenter implements SendDataContract.Presenter {
  private SendDataContract.View mView;

  public SendDataPresenter(SendDataContract.View view) {
    mView = view;
  }

  @Override
  public void init() {
  }

  @Override
  public void destroy() {
  }
}
