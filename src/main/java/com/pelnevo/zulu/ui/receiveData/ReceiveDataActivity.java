/*
 * Runs the gift-code screen: it puts a ReceiveDataFragment in its only frame and sends the code
 * the user enters to the server through UserRepository.activeGift. The fragment reports cancel and
 * submit through a listener built in onCreate, and the activity answers by calling back into the
 * fragment's setButtonState. The accept button is disabled when the request starts and enabled
 * again when it succeeds or fails. Each reply opens a dialog with the returned message. Confirming
 * a success dialog opens HomeActivity and closes this screen.
 */
package com.pelnevo.zulu.ui.receiveData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.ui.customClassess.CustomAlertDialog;
import com.pelnevo.zulu.ui.home.HomeActivity;

public class ReceiveDataActivity extends BaseActivity implements ReceiveDataContract.View {
    /**
     * Intent extra key. Its string goes to the fragment as the initial gift code. It is null when
     * the extra is absent.
     */
    public static final String ARGS_PREFILL_VALUE = "preFill_value";
    @BindView(R.id.content_container) FrameLayout contentContainer;
    private ReceiveDataContract.Presenter mPresenter;

    private ReceiveDataFragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_frame);
        ButterKnife.bind(this);

        // A new fragment and listener are built on every onCreate. Cancel goes through
        // onBackPressed and submit goes to activeGiftCode.
        mFragment = ReceiveDataFragment.newInstance(getIntent().getStringExtra(ARGS_PREFILL_VALUE), new ReceiveDataFragment.ReceiveDataUIClickListener() {
            @Override
            public void onBackButtonClicked() {
                onBackPressed();
            }

            @Override
            public void onSubmitButtonClicked(String giftCode) {
                activeGiftCode(giftCode);
            }
        });

        // commitNowAllowingStateLoss attaches the fragment right away, so mFragment has its views
        // before any callback calls setButtonState. It also does not throw if state was already
        // saved. Replace drops a copy the system restored without its callback.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, mFragment, "detail")
                .commitNowAllowingStateLoss();
    }

    @Override
    public Context getContext() { return this; }

    @Override
    public void loadInitialContent() {
    }

    /**
     * onStart disables accept before the reply arrives, and both outcomes enable it again. In
     * onSuccessful and onFail the dialog is opened before the button is re-enabled.
     */
    private void activeGiftCode(String giftCode) {
        try {
            new UserRepository().activeGift(giftCode, new APIResponseListener<APIResponse>() {
                @Override
                public void onStart() {
                    mFragment.setButtonState(false);
                }

                @Override
                public void onSuccessful(@NonNull APIResponse output) {
                    showMessageDialog(true, output.getMessage());
                    mFragment.setButtonState(true);
                }

                @Override
                public void onFail(int errCode, String message) {
                    showMessageDialog(false, message);
                    mFragment.setButtonState(true);
                }
            });
        } catch (NumberFormatException e) {
            // Only a NumberFormatException thrown on this thread while activeGift runs ends up
            // here. The button is re-enabled because onStart may already have disabled it, and the
            // exception text is shown as a failure.
            e.printStackTrace();
            mFragment.setButtonState(true);
            showMessageDialog(false, e.getMessage());
        }
    }

    /**
     * isSuccess picks the success or failure title and also decides what the confirm click does.
     * The empty string and the two booleans are passed to CustomAlertDialog as they stand.
     */
    private void showMessageDialog(boolean isSuccess, String message) {
        try {
            CustomAlertDialog
                    .newInstance(isSuccess ? getString(R.string.thanh_cong) : getString(R.string.that_bai),
                            message,
                            "",
                            getString(R.string.xac_nhan), false, true, new View.OnClickListener() {
                                @SuppressLint("NewApi")
                                @Override
                                public void onClick(View v) {
                                    // On failure the click adds nothing beyond what
                                    // CustomAlertDialog does itself, so the user stays here and
                                    // can try again.
                                    if (isSuccess) {
                                        startActivity(new Intent(ReceiveDataActivity.this, HomeActivity.class));
                                        // Closes this activity and any activity below it in the
                                        // task that shares its affinity, so Back from HomeActivity
                                        // does not come back here.
                                        finishAffinity();
                                    }
                                }
                            }).show(getSupportFragmentManager(), "dialog");
        } catch (Exception e) {
            // Any exception thrown while building or showing the dialog is printed and dropped. In
            // that case no message appears, but the button state set by the caller stays.
            e.printStackTrace();
        }
    }
}
