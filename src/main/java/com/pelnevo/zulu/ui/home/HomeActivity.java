/*
 * Hosts the home screen: a ViewPager of four fragment pages driven by a bottom TabLayout, plus a
 * support line with a call button. onCreate builds the pages once through loadInitialContent. Each
 * onResume asks HomePresenter to load the stored user: success calls refreshContent, which builds
 * the pages only if they don't exist yet, and failure calls gotoLogin, which opens the OTP screen
 * and finishes this one. The support number comes from the app configuration in SharedPreferences.
 */
package com.pelnevo.zulu.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.AppConfigRepository;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.ui.home.fragment.HomeAdSuggestFragment;
import com.pelnevo.zulu.ui.home.fragment.HomeFragment;
import com.pelnevo.zulu.ui.home.fragment.HomeNotificationFragment;
import com.pelnevo.zulu.ui.home.fragment.HomePagerFragment;
import com.pelnevo.zulu.ui.home.fragment.HomeSettingFragment;
import com.pelnevo.zulu.ui.otpRequire.OTPRequireActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements HomeContract.View {

    HomeViewPagerAdapter adapter;
    /**
     * Also the adapter's data source; null or empty means the pages have not been built yet.
     */
    List<HomePagerFragment> fragments;

    /**
     * Intent extra with the index of the page to open first; values at or above the page count
     * fall back to 0.
     */
    public static final String ARGS_INITIAL_TAB = "initial_tab";

    @BindView(R.id.bottom_layout)
    TabLayout bottomLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.shadow_anchor)
    View shadowAnchor;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.btn_call)
    LinearLayout btnCall;

    /**
     * Created in the first onResume and reused on later ones, so init() runs again on every return
     * to this screen.
     */
    HomeContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        loadInitialContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter == null) {
            mPresenter = new HomePresenter(this);
        }
        mPresenter.init();
    }

    @Override
    public void gotoLogin() {
        Intent intent = new Intent(HomeActivity.this, OTPRequireActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void refreshContent(User user) {
        // Pages are built only once; a user reloaded on a later resume leaves existing pages
        // unchanged.
        if (fragments == null || fragments.size() == 0) {
            loadInitialContent();
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void loadInitialContent() {
        try {
            // Guards against a second build, since both onCreate and refreshContent call this
            // method.
            if (fragments != null && fragments.size() > 0) {
                return;
            }

            fragments = new ArrayList<>();
            fragments.add(HomeFragment.newInstance());
            fragments.add(HomeAdSuggestFragment.newInstance());
            fragments.add(HomeNotificationFragment.newInstance());
            fragments.add(HomeSettingFragment.newInstance());

            adapter = new HomeViewPagerAdapter(getSupportFragmentManager());
            // Links the tabs to the pager before the adapter is set; setting the adapter then
            // creates one tab per page, so indexes 0 to 3 below exist.
            bottomLayout.setupWithViewPager(viewPager);
            // With four pages, a limit of 4 keeps every page alive instead of recreating them
            // while swiping.
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(adapter);
            bottomLayout.getTabAt(0).setCustomView(R.layout.tab_item_0);
            bottomLayout.getTabAt(1).setCustomView(R.layout.tab_item_2);
            bottomLayout.getTabAt(2).setCustomView(R.layout.tab_item_3);
            bottomLayout.getTabAt(3).setCustomView(R.layout.tab_item_4);

            // The telco list is only written to the log; the screen does not use it.
            new AppConfigRepository().getTelcoList(new APIResponseListener<List<Telco>>() {
                @Override
                public void onSuccessful(List<Telco> data) {
                    for (Telco telco : data) {
                        LogUtil.d("TELCOS: " + telco.toString());
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    LogUtil.d("code: " + code + " - mes: " + message);
                }

                @Override
                public void onStart() {

                }
            });

            // getAppconfig returns null before a configuration is stored; the line then shows no
            // number, and a tap on the call button shows an error.
            final AppConfiguration appConfiguration = SharedPreferencesHelper.getInstance().getAppconfig();
            // Shows a leading space, the support label, a space and the hotline, for example "
            // <support label> 1900xxxx".
            txtPhone.setText(" " + getString(R.string.ho_tro) + " " + (appConfiguration == null ? "" : appConfiguration.getHotline()));
            btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCallIntent(appConfiguration == null ? null : appConfiguration.getHotline());
                }
            });

            int startTab = getIntent().getIntExtra(ARGS_INITIAL_TAB, 0);
            // Example: an extra of 7 with 4 pages gives 7 >= 4, so the first page opens.
            if (startTab >= adapter.getCount()) {
                startTab = 0;
            }
            viewPager.setCurrentItem(startTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the configuration again instead of trusting the argument; with no config or no hotline
     * it shows an error toast and dials nothing. ACTION_DIAL opens the dialer with the number
     * filled in and does not place the call.
     */
    private void showCallIntent(String number) {
        try {
            AppConfiguration appConfiguration = SharedPreferencesHelper.getInstance().getAppconfig();
            if (appConfiguration == null || appConfiguration.getHotline() == null) {
                ToastUtil.showError();
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:"+number));
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FragmentStatePagerAdapter calls getItem whenever it needs to create a page, so each call
     * returns the Fragment held by that entry of the fragments list.
     */
    private class HomeViewPagerAdapter extends FragmentStatePagerAdapter {

        public HomeViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
