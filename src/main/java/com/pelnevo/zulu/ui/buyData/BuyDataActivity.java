package com.pelnevo.zulu.ui.buyData;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;

/**
 * Hosts BuyDataFragment in a single frame. The fragment's back button is routed to this activity's
 * back handling.
 */
public class BuyDataActivity extends BaseActivity implements BuyDataContract.View {

    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    private BuyDataContract.Presenter mPresenter;
    private BuyDataFragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_frame);
        ButterKnife.bind(this);
        toolbar();

        mFragment = BuyDataFragment.newInstance(new BuyDataFragment.BuyDataUIClickListener() {
            @Override
            public void onBackButtonClicked() {
                BuyDataActivity.this.onBackPressed();
            }
        });
        // commitNow attaches the fragment before onCreate returns. Allowing state loss keeps a
        // commit after the state is saved from throwing. Replace drops a copy the system restored
        // without its listener.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_container, mFragment, "detail")
                .commitNowAllowingStateLoss();
    }

    @Override
    public void loadInitialContent() {
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the view's context.
        return BuyDataActivity.this;
    }

}
