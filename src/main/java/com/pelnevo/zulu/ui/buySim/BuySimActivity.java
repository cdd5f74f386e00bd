/*
 * Hosts a BuySimFragment in a frame and reacts to its two callbacks. Back behaves as a back press.
 * A completed form shows a success dialog whose button closes the activity. The fragment is
 * created in onCreate with those callbacks wired in, then placed into content_container.
 */
package com.pelnevo.zulu.ui.buySim;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.model.user.pojo.UserContact;

public class BuySimActivity extends BaseActivity implements BuySimContract.View{

    @BindView(R.id.content_container)
    FrameLayout contentContainer;

    /**
     * The fragment created in onCreate, carrying the listener that links it back to this activity.
     */
    private BuySimFragment mFragment;

    private BuySimContract.Presenter mPresenter;

    private GoogleApiClient mGoogleApiClient;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_frame);
        // Must follow setContentView, because binding looks views up in the layout that call just
        // set.
        ButterKnife.bind(this);
        toolbar();

        // This listener is the fragment's only path back to the activity: onBackButtonClicked
        // closes the screen, and onFormCallback shows the success dialog.
        mFragment = BuySimFragment.newInstance(new BuySimFragment.BuySimUIClickListener() {
            @Override
            public void onBackButtonClicked() {
                onBackPressed();
            }

            @Override
            public void onFormCallback(UserContact userContact) {
                showSuccessMessage(userContact);
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added synchronously, so it exists before onCreate returns. The commit
        // also does not throw if state was already saved. Replace drops a copy the system restored
        // without its listener.
        fragmentManager.beginTransaction().replace(R.id.content_container,mFragment,"detail").commitNowAllowingStateLoss();
    }

    /**
     * Returns the activity itself as the view's context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loadInitialContent() {

    }

    /**
     * Builds the dialog only from string resources. Its positive button dismisses the dialog and
     * then finishes the activity, so the screen closes only after the user confirms.
     */
    private void showSuccessMessage(UserContact userContact) {

        new MaterialDialog.Builder(this)
                .title(R.string.dang_ky_thanh_cong)
                .content(R.string.ble_ble)
                .positiveText(R.string.dong)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();

    }

}
