/*
 * Lists the cards a user holds for one telco, chosen from a dropdown. onResume loads the telco
 * list from shared preferences and defaults to the first telco. It then calls loadData, which
 * records currentTelco, shows the telco's name on the dropdown and calls getDetail. getDetail
 * fetches the device user's detail and fills the recycler with one numbered CardDetailCell per
 * card of that telco. Picking another telco in the dialog runs loadData again. currentTelco
 * survives pauses, so the last choice is kept on the next resume.
 */
package com.pelnevo.zulu.ui.cardDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.CardCalculate;
import com.pelnevo.zulu.model.user.pojo.CardsItem;
import com.pelnevo.zulu.model.user.pojo.User;

import java.util.ArrayList;
import java.util.List;

public class CardDetailActivity2 extends BaseActivity {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recycler_view)
    SimpleRecyclerView recyclerView;
    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.btn_dropdown)
    TextView btnDropdown;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Cached across resumes; reread from preferences only while it is null or empty.
     */
    private List<Telco> telcoList;
    /**
     * The telco whose cards are shown. Only loadData sets it, and the reply callback reads it to
     * drop answers for an earlier choice.
     */
    private Telco currentTelco;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail_2);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception while loading is only printed, and the screen keeps whatever it showed
        // before.
        try {
            if (telcoList == null || telcoList.size() == 0) {
                telcoList = SharedPreferencesHelper.getInstance().getTelcoList();
            }
            // With no telcos there is nothing to choose, so no request is sent and the dropdown
            // keeps its layout text.
            if (telcoList.size() == 0) return;
            // Keeps the telco picked before the pause; only the first resume falls back to index
            // 0.
            if (currentTelco == null) {
                currentTelco = telcoList.get(0);
            }
            loadData(currentTelco);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the list at once so old cards disappear while the request runs. Each call builds a
     * new UserRepository and fetches the whole user for the device user's id; filtering by telco
     * happens locally in the reply.
     */
    private void getDetail(int telco) {
        LogUtil.d("getDetail: " + telco);
        recyclerView.removeAllCells();
        UserRepository repository = new UserRepository();
        repository.getUserDetail(repository.getUserFromDevice().getId(), new UserDataSource.LoadUserListener() {
            @Override
            public void onUserLoaded(User user) {
                // Only the reply for the telco now chosen fills the list, and it replaces what an
                // earlier reply added.
                if (telco != currentTelco.getId()) return;
                recyclerView.removeAllCells();
                List<CardCalculate> calculates = user.getCardCalculates();
                // Only CardCalculate entries whose telco equals the requested id contribute. If
                // several match, their cards are appended in order.
                for (int i = 0; i < calculates.size(); i++) {
                    if (calculates.get(i).getTelco() == telco) {
                        for (CardsItem card : calculates.get(i).getCards()) {
                            LogUtil.d("getDetail success: " + card.toString());
                            // stt is the row number, taken from the current count before each
                            // addCell. Example: two matching entries with 2 and 3 cards number the
                            // rows 1 to 5.
                            card.setStt(recyclerView.getItemCount() + 1);
                            recyclerView.addCell(new CardDetailCell(card, CardDetailActivity2.this));
                        }
                    }
                }
            }

            // On error only a toast appears; the list stays empty because it was cleared before
            // the request.
            @Override
            public void onError(String error){
                ToastUtil.show(error);
            }

        });
    }

    /**
     * Options follow telcoList's order, so the dialog's index which maps straight back through
     * telcoList.get(which).
     */
    private void onTelcoBtnClicked() {
        List<String> options = new ArrayList<>();
        for (Telco telco : telcoList) {
            options.add(telco.getTelco());
        }
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .items(options)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        Telco cTelco = telcoList.get(which);
                        // Reloads even when the telco already shown is picked again.
                        loadData(cTelco);
                    }
                })
                .build();
        dialog.show();
    }

    private void loadData(Telco telco) {
        this.currentTelco = telco;
        btnDropdown.setText(telco.getTelco());
        getDetail(telco.getId());
    }

    /**
     * One handler serves both buttons, told apart by view id.
     */
    @OnClick({R.id.btn_dropdown, R.id.btn_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_dropdown:
                onTelcoBtnClicked();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }
}
