/*
 * Shows the signed-in user's home screen: a header with the username and account balance, a
 * two-tab data figure per telco, and buttons that open other screens. The lifecycle drives it:
 * onCreateView binds the views and makes sure a user repository exists, onViewCreated hooks up
 * pull-to-refresh, and onResume redraws the selected tab and then fetches the user detail. Every
 * click from the bound views lands in onViewClicked, which dispatches by view id to the tab,
 * charge, detail and action helpers. The selected tab lives in currentDataTypePosition, and the
 * data figure is always read from the device copy of the user, never from a fetched reply.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.accountkit.AccountKit;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.CardCalculate;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.ui.buyData.BuyDataActivity2;
import com.pelnevo.zulu.ui.buySim.BuySimActivity;
import com.pelnevo.zulu.ui.cardDetail.CardDetailActivity2;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.merchantRegister.MerchantRegisterActivity;
import com.pelnevo.zulu.ui.receiveData.ReceiveDataActivity;
import com.pelnevo.zulu.ui.splash.SplashActivity;
import com.pelnevo.zulu.ui.userAccountLog.UserAccountLogActivity;
import com.pelnevo.zulu.ui.webcontent.WebContentActivity;

import java.util.List;
import java.util.Locale;

/**
 * Implements HomePagerFragment so the home pager can hold it; getFragment hands back this same
 * instance.
 */
public class HomeFragment extends BaseFragment implements HomePagerFragment {
    @BindView(R.id.txt_header)
    TextView txtHeader;
    @BindView(R.id.txt_data_value)
    TextView txtDataValue;
    @BindView(R.id.txt_money_value)
    TextView txtMoneyValue;
    @BindView(R.id.btn_nap_data)
    Button btnNapData;
    @BindView(R.id.btn_data_viettel)
    TextView btnDataViettel;
    @BindView(R.id.btn_data_mobifone)
    TextView btnDataMobifone;
    @BindView(R.id.container_tab)
    LinearLayout containerTab;
    @BindView(R.id.container_data)
    LinearLayout containerData;
    @BindView(R.id.btn_action_1)
    LinearLayout btnAction1;
    @BindView(R.id.btn_action_2)
    LinearLayout btnAction2;
    @BindView(R.id.btn_action_3)
    LinearLayout btnAction3;
    @BindView(R.id.btn_action_4)
    LinearLayout btnAction4;
    @BindView(R.id.btn_action_5)
    LinearLayout btnAction5;
    @BindView(R.id.btn_action_6)
    LinearLayout btnAction6;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigned in newInstance, or in onCreateView for an instance the system re-creates through
     * the default constructor.
     */
    private UserDataSource mUser;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding clears
     * every bound view field, so view code must not run between onDestroyView and the next
     * onCreateView.
     */
    Unbinder unbinder;
    /**
     * Selected data tab, 0 or 1 from the two telco labels; it outlives the view, so onResume and
     * each user reload redraw the same tab.
     */
    private int currentDataTypePosition = 0;

    /**
     * Gives the instance its repository before returning it through the pager interface type.
     */
    public static HomePagerFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.mUser = new UserRepository();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen here, before onViewCreated reads swipeRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        if (mUser == null)
            mUser = new UserRepository();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull refresh passes true so the spinner shows; both reply branches in refreshData turn
        // it off again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the selected tab at once from the device copy, then refetches without the
        // spinner; an exception from either step is logged instead of escaping the lifecycle call.
        try {
            onDataTypeButtonClicked(currentDataTypePosition);
            refreshData(false);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * The loading flag only decides whether the spinner is switched on here; any reply that
     * arrives while the view still exists switches it off.
     */
    private void refreshData(boolean loading) {
        LogUtil.d("refreshData");
        if (loading) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // The id comes from the user stored on the device, so a stored user must exist before this
        // runs.
        int userID = mUser.getUserFromDevice().getId();
        mUser.getUserDetail(userID, new UserDataSource.LoadUserListener() {
            @Override
            public void onUserLoaded(User user) {
                // A reply that comes after the view is gone has nothing left to show.
                if (getView() == null) return;
                txtHeader.setText(user.getUsername());
                // The bracketed balance line holds the tuong_duong resource text, the account
                // formatted by StringUtil.buildCurrencyFormat, and VND; an account of 50000
                // becomes "(", that text, a space, the formatted 50000 and " VND)".
                txtMoneyValue.setText("(" + getString(R.string.tuong_duong) + " " + StringUtil.buildCurrencyFormat(user.getAccount()) + " VND)");
                swipeRefreshLayout.setRefreshing(false);
                // Redraws the tab, which rereads its figure from the device copy of the user
                // rather than from the user passed in here.
                onDataTypeButtonClicked(currentDataTypePosition);
            }

            @Override
            public void onError(String message) {
                if (getView() == null) return;
                // On error only the spinner stops; the header and balance keep their earlier text.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; unbinding a second time without a new bind throws
        // IllegalStateException from the binding.
        unbinder.unbind();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void loadFirstData() {

    }

    //Log out
    private void logout() {
        // Both outcomes of signOut do the same thing, so the user still reaches the splash screen
        // when the sign-out call fails: the AccountKit session is cleared, the splash screen
        // starts and the host activity finishes.
        try {
            mUser.signOut(new UserDataSource.LoadUserListener() {
                @Override
                public void onUserLoaded(User user) {
                    AccountKit.logOut();
                    startActivity(new Intent(getContext(), SplashActivity.class));
                    HomeFragment.this.getActivity().finish();
                }

                @Override
                public void onError(String message) {
                    AccountKit.logOut();
                    startActivity(new Intent(getContext(), SplashActivity.class));
                    HomeFragment.this.getActivity().finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onChargeMoney() {
        String url = "https://api.example/" + String.format(Locale.UK, "payment/info");
        // Opens the payment info page in the in-app web screen, titled with the nap_data string.
        startActivity(new Intent(getContext(), WebContentActivity.class)
                .putExtra("ARG_URL", url)
                .putExtra("ARG_TITLE", getString(R.string.nap_data)));
    }

    /**
     * Returns the data text of the first non-null entry whose telco equals the argument, searched
     * in list order. With no match, an empty list or any exception while reading the device user,
     * it returns "0 MB". For example, entries with telco 3 then 1 and an argument of 1 give the
     * second entry's text.
     */
    private String calculateAvailableData(int telco) {
        String s = "0 MB";
        try {
            List<CardCalculate> cardCalculates = mUser.getUserFromDevice().getCardCalculates();
            for (int i = 0; i < cardCalculates.size(); i++) {
                if (cardCalculates.get(i) != null && cardCalculates.get(i).getTelco() == telco) {
                    LogUtil.d("calculateAvailableData: " + telco + " - " + cardCalculates.get(i).getDataText());
                    return cardCalculates.get(i).getDataText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    private int calculateMaxAvailableData() {
        int s = 0;
        try {
            List<CardCalculate> cardCalculates = mUser.getUserFromDevice().getCardCalculates();
            for (CardCalculate cardCalculate : cardCalculates) {
                s += cardCalculate.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Positions outside 1 to 6 are ignored. Numbers 1 to 4 and 6 each start one screen, while 5
     * instead scrolls the host's pager to page 1, and only when the host is a HomeActivity. Each
     * start sits in its own try, so a failed launch only prints a trace.
     */
    private void onActionBtnClicked(int position) {
        if (position < 1 || position > 6) {
            return;
        }
        switch (position) {
            case 1: {
                try {
                    startActivity(new Intent(getContext(), BuyDataActivity2.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    startActivity(new Intent(getContext(), BuySimActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                try {
                    startActivity(new Intent(getContext(), MerchantRegisterActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                try {
                    startActivity(new Intent(getContext(), ReceiveDataActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                try {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).getViewPager().setCurrentItem(1, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                try {
                    startActivity(new Intent(getContext(), UserAccountLogActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Stores the tab, resets both labels to color_1 and then highlights the chosen one in
     * color_blue_4, swaps the tab strip background and writes the data figure with a leading
     * space; tab 0 reads telco 1 and tab 1 reads telco 3. A position below 0 or above 2 returns
     * before the stored tab changes, and any exception, such as one from views already unbound, is
     * printed rather than thrown.
     */
    private void onDataTypeButtonClicked(int position) {
        try {
            LogUtil.d("onDataTypeButtonClicked: " + position);
            if (position < 0 || position > 2) {
                return;
            }
            currentDataTypePosition = position;
            btnDataMobifone.setTextColor(getResources().getColor(R.color.color_1));
            btnDataViettel.setTextColor(getResources().getColor(R.color.color_1));
            switch (position) {
                case 0: {
                    containerTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_1_active));
                    btnDataViettel.setTextColor(getResources().getColor(R.color.color_blue_4));
                    txtDataValue.setText(" " + calculateAvailableData(1));
                    break;
                }
                case 1: {
                    containerTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_2_active));
                    btnDataMobifone.setTextColor(getResources().getColor(R.color.color_blue_4));
                    txtDataValue.setText(" " + calculateAvailableData(3));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_view_detail, R.id.btn_nap_data, R.id.btn_data_viettel, R.id.btn_data_mobifone, R.id.btn_action_1, R.id.btn_action_2, R.id.btn_action_3, R.id.btn_action_4, R.id.btn_action_5, R.id.btn_action_6})
    public void onViewClicked(View view) {
        // Routes every bound click by view id: the two telco labels map to tabs 0 and 1, and the
        // six action views pass their own number from 1 to 6.
        switch (view.getId()) {
            case R.id.btn_view_detail: {
                startActivity(new Intent(getContext(), CardDetailActivity2.class));
                break;
            }
            case R.id.btn_nap_data: {
                onChargeMoney();
                break;
            }
            case R.id.btn_data_viettel: {
                onDataTypeButtonClicked(0);
                break;
            }
            case R.id.btn_data_mobifone: {
                onDataTypeButtonClicked(1);
                break;
            }
            case R.id.btn_action_1: {
                onActionBtnClicked(1);
                break;
            }
            case R.id.btn_action_2: {
                onActionBtnClicked(2);
                break;
            }
            case R.id.btn_action_3: {
                onActionBtnClicked(3);
                break;
            }
            case R.id.btn_action_4: {
                onActionBtnClicked(4);
                break;
            }
            case R.id.btn_action_5: {
                onActionBtnClicked(5);
                break;
            }
            case R.id.btn_action_6: {
                onActionBtnClicked(6);
                break;
            }
        }
    }
}
