package com.pelnevo.zulu.ui.buyData;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;

/**
 * Shows the same fragment without a toolbar or view binding, under the tag "buyData".
 */
public class BuyDataActivity2 extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_frame);

        BuyDataFragment mFragment = BuyDataFragment.newInstance(new BuyDataFragment.BuyDataUIClickListener() {
            @Override
            public void onBackButtonClicked() {
                BuyDataActivity2.this.onBackPressed();
            }
        });

        // This commit is queued rather than run at once, so the fragment attaches after onCreate
        // returns. Replace drops a copy the system restored without its listener.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_container, mFragment, "buyData")
                .commitAllowingStateLoss();
    }
}
