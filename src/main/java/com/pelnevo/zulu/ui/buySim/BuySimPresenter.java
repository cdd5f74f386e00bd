/*
 * Stores the view passed to the constructor; init and destroy do nothing, so that reference is its
 * only state.
 */
package com.pelnevo.zulu.ui.buySim;

public class BuySimPresenter implements BuySimContract.Presenter {

    private BuySimContract.View mView;

    public BuySimPresenter(BuySimContract.View pView){
        this.mView = pView;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }
}
