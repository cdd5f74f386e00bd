/*
 * Shows SendDataFragment in the detail frame layout, with toolbar() called after binding. The
 * fragment's cancel leads to onBackPressed. The fragment is committed synchronously into
 * content_container.
 */
package com.pelnevo.zulu.ui.sendData;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;

public class SendDataActivity extends BaseActivity implements SendDataContract.View {

    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    private SendDataContract.Presenter mPresenter;

    private SendDataFragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_frame);
        ButterKnife.bind(this);
        toolbar();
        mFragment = SendDataFragment.newInstance(new SendDataFragment.SendDataUIClickListener() {
            @Override
            public void onBackButtonClicked() {
                onBackPressed();
            }

            @Override
            public void onSubmitButtonClicked(int numOfMegabytes, String friendPhoneNumber) {
            }
        });

        // Synchronous commit, so the fragment exists once onCreate returns. Replace drops a copy
        // the system restored without its callback.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, mFragment, "detail")
                .commitNowAllowingStateLoss();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loadInitialContent() {

    }
}
