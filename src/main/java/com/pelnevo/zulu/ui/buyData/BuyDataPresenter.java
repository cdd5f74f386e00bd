/*
 * Keeps the view passed to its constructor. init and destroy have empty bodies.
 */
package com.pelnevo.zulu.ui.buyData;

public class BuyDataPresenter implements BuyDataContract.Presenter {

    private BuyDataContract.View mView;


    public BuyDataPresenter(BuyDataContract.View view) {

        this.mView = view;

    }

    @Override
    public void init() {
    }


    @Override
    public void destroy() {

    }

}
