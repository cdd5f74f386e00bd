package com.pelnevo.zulu.ui.productDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;

/**
 * Hosts only the used-card list, placed in the single frame container.
 */
public class ProductHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_frame);
        // Allowing state loss lets the commit run after state is saved, at the cost of possibly
        // losing it on restore. A recreated screen keeps the fragment the fragment manager restores.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content_container, UsedCardFragment.newInstance(), "buyData").commitAllowingStateLoss();
    }
}
