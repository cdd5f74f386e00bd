/*
 * Shows two fragments in a ViewPager, a BuyDataFragment first and a UsedCardFragment second,
 * behind a two-button tab strip that the activity draws itself. Taps on either button scroll the
 * pager. Every page change, whether from a tap or a swipe, recolors the buttons and swaps the
 * strip's background, so the strip follows the pager. The pages list is filled once in onCreate
 * and is read both by the adapter and by refreshAll, which reaches the fragments directly to
 * reload their lists.
 */
package com.pelnevo.zulu.ui.productDetail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.ui.buyData.BuyDataFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_tab_1)
    TextView btnTab1;
    @BindView(R.id.btn_tab_2)
    TextView btnTab2;
    @BindView(R.id.container_tab)
    LinearLayout containerTab;
    /**
     * Holds the title and fragment of each page in pager order; the tab buttons, onPageSelected
     * and refreshAll all rely on index 0 and index 1.
     */
    private final List<Pair<String, Fragment>> pages = new ArrayList<>();
    ViewPagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Views must be bound first, because toolbar() and the pager setup below use toolbar,
        // viewPager and the tab views.
        ButterKnife.bind(this);
        toolbar();
        // The callback sends the buy-data page's own back button to the activity's back handling.
        pages.add(new Pair<>(getString(R.string.mua_data), BuyDataFragment.newInstance(new BuyDataFragment.BuyDataUIClickListener() {
            @Override
            public void onBackButtonClicked() {
                onBackPressed();
            }
        })));
        pages.add(new Pair<>(getString(R.string.da_dung), UsedCardFragment.newInstance()));
        // pages is filled before the adapter is attached, because the pager calls getCount and
        // getItem as soon as it has an adapter.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive whichever page is shown, so
        // the hidden page keeps its view and list.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first button with color_1 and dims the second with
                // color_8, and position 1 does the reverse; any other position changes nothing.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        containerTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_3_0));
                        btnTab1.setTextColor(getResources().getColor(R.color.color_1));
                        btnTab2.setTextColor(getResources().getColor(R.color.color_8));
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        containerTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_3_1));
                        btnTab1.setTextColor(getResources().getColor(R.color.color_8));
                        btnTab2.setTextColor(getResources().getColor(R.color.color_1));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already held in pages rather than building a new one, so the
            // fragment the pager shows is the one refreshAll casts.
            return pages.get(position).second;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the first half of the same pair, so titles and fragments stay
            // in the same order.
            return pages.get(position).first;
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    /**
     * Does nothing when no pages were added. Page 0 is the buy-data page, which has no list to
     * refresh, so only the used-card page reloads. Any exception raised inside is only printed, so
     * callers never see a failure.
     */
    public void refreshAll() {
        try {
            if (pages.size() > 0) {
                if (pages.get(0).second instanceof UnUsedCardFragment)
                    ((UnUsedCardFragment) pages.get(0).second).refreshAll();
                ((UsedCardFragment) pages.get(1).second).refreshAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadInitialContent() {

    }

    @OnClick({R.id.btn_tab_1, R.id.btn_tab_2})
    public void onViewClicked(View view) {
        // Maps each tab button to its page and scrolls there with animation; the page-change
        // listener then updates the tab colors and background.
        switch (view.getId()) {
            case R.id.btn_tab_1:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_tab_2:
                viewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context that the contract's view exposes.
        return this;
    }
}
