/*
 * Lets the user pick a telco and one of its data packages, then open a payment page for it or send
 * it as a gift to a phone number. newInstance fills the telco list, user and repositories, and
 * onViewCreated loads the packages of the first telco. Each load disables the actions until
 * setData applies the result. Buying, gifting and the value picker all read the package held in
 * currentDataPackage. The loading dialog shows only during the gift request, and a successful
 * request opens the SMS app.
 */
package com.pelnevo.zulu.ui.buyData;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.dataPackage.DataPackage;
import com.pelnevo.zulu.model.dataPackage.DataPackageDatasource;
import com.pelnevo.zulu.model.dataPackage.DataPackageRepository;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.ui.customClassess.CustomAlertDialog;
import com.pelnevo.zulu.ui.productDetail.ProductHistoryActivity;
import com.pelnevo.zulu.ui.webcontent.WebContentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BuyDataFragment extends BaseFragment {

    public interface BuyDataUIClickListener {
        void onBackButtonClicked();
    }

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. Unbinding twice
     * throws.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_dropdown)
    TextView btnDropdown;
    @BindView(R.id.btn_dropdown_value)
    TextView btnDropdownValue;
    @BindView(R.id.btn_nap_data)
    Button btnNapData;
    @BindView(R.id.btn_gui_tang)
    Button btnGuiTang;

    private MaterialDialog dialog;
    private BuyDataUIClickListener callback;
    /**
     * Created on the first gift attempt and reused afterwards, so it keeps the listener it was
     * given then.
     */
    SendDataDialog sendDataDialog;

    private List<Telco> telcoList;
    /**
     * Index in telcoList of the telco whose packages are wanted. It starts at 0 to match the first
     * load in onViewCreated, and a delayed load result is checked against it.
     */
    int telcoListCurrentPos = 0;

    /**
     * The package that buy and gift use. It is null after a load returns nothing.
     */
    private DataPackage currentDataPackage = null;
    /**
     * Last non-empty list loaded. An empty result leaves it as it was, but disables the value
     * button that opens it.
     */
    private List<DataPackage> currentDataPackageList = new ArrayList<>();
    private DataPackageDatasource mDataPackage;

    private User user;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The generated binding wires each of these ids to this method, which switches on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_back, R.id.btn_dropdown, R.id.btn_dropdown_value, R.id.btn_nap_data, R.id.btn_gui_tang,R.id.btn_see_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // A fragment the system recreates has no callback; it goes back as every host's does.
                if (callback != null)
                    callback.onBackButtonClicked();
                else
                    getActivity().onBackPressed();
                break;
            case R.id.btn_dropdown:
                onTelcoBtnClicked();
                break;
            case R.id.btn_dropdown_value:
                onCardValueBtnClicked();
                break;
            case R.id.btn_nap_data:
                muaData();

                break;
            case R.id.btn_see_history:
                startActivity(new Intent(getContext(), ProductHistoryActivity.class));
                break;
            case R.id.btn_gui_tang:
                guiTang();
                break;
        }
    }

    /**
     * These fields are set directly rather than through arguments. A fragment the system recreates
     * has a null telcoList, so onViewCreated loads nothing.
     */
    public static BuyDataFragment newInstance(BuyDataUIClickListener callback) {
        BuyDataFragment fragment = new BuyDataFragment();
        fragment.callback = callback;
        fragment.user = new UserRepository().getUserFromDevice();
        fragment.mDataPackage = new DataPackageRepository();
        fragment.telcoList = SharedPreferencesHelper.getInstance().getTelcoList();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no telcos there is no load, so no package is ever selected and the buttons keep
        // their layout state.
        if (telcoList == null || telcoList.size() == 0) {
            return;
        }
        loadData(telcoList.get(0));

    }

    /**
     * Opens a single-choice list of telco names with the current one checked. Picking one reloads
     * its packages. Without a telco list, as in onViewCreated, nothing opens.
     */
    private void onTelcoBtnClicked() {
        if (telcoList == null) {
            return;
        }
        List<CharSequence> labelList = new ArrayList<>();
        for (Telco telco : telcoList) {
            labelList.add(telco.getTelco());
        }
        // The stored index preselects the current telco. telcoListCurrentPos changes before
        // loadData, so a result still pending for an earlier telco is dropped.
        new MaterialDialog.Builder(getContext()).items(labelList).itemsCallbackSingleChoice(this.telcoListCurrentPos, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                Telco telco = telcoList.get(which);
                BuyDataFragment.this.telcoListCurrentPos = which;
                loadData(telco);
                return true;
            }
        }).show();
    }

    private void onCardValueBtnClicked() {
        // The list is empty before the first non-empty load, so nothing opens.
        if (currentDataPackageList.size() == 0) {
            return;
        }
        List<CharSequence> labelList = new ArrayList<>();
        for (DataPackage dp : currentDataPackageList) {
            labelList.add(dp.getContent());
        }
        // indexOf matches by DataPackage.equals. With no selection, the first item is checked.
        new MaterialDialog.Builder(getContext()).items(labelList).itemsCallbackSingleChoice(currentDataPackage == null ? 0 : currentDataPackageList.indexOf(currentDataPackage),
                new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // A pick here becomes the package that buy and gift use, and both action
                        // buttons are enabled again.
                        currentDataPackage = currentDataPackageList.get(which);
                        btnDropdownValue.setText(currentDataPackage.getContent());
                        btnNapData.setEnabled(true);
                        btnGuiTang.setEnabled(true);
                        return true;
                    }
                }
        ).show();
    }

    private void muaData() {
        // Without a package or an attached activity there is nothing to confirm, and getString
        // could not run.
        if (currentDataPackage == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        CustomAlertDialog.newInstance(
                getString(R.string.nap_data),
                getString(R.string.nap_data_content) + " " + currentDataPackage.getTelco() + " " + currentDataPackage.getContent() + " (" + StringUtil.buildCurrencyFormat(currentDataPackage.getPriceDisplay()) + " VND) " + getString(R.string.de_su_dung_khong),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception while building the URL or starting the page is printed,
                        // and the click does nothing more.
                        try {
                            // Locale.UK keeps %d as plain digits. For example, user 42 and package
                            // 7 append payment/buy?user_id=42&product_id=7 to the base.
                            String url = "https://api.example/" + String.format(Locale.UK, "payment/buy?user_id=%d&product_id=%d",
                                    user.getId(), currentDataPackage.getId());
                            startActivity(new Intent(getContext(), WebContentActivity.class)
                                    .putExtra("ARG_URL", url)
                                    .putExtra("ARG_TITLE", getString(R.string.lay_data_ra_dung)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).show(getChildFragmentManager(), "confirm-send");
    }

    private void guiTang() {
        if (currentDataPackage == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // The dialog is kept across calls. performCreateGift reads currentDataPackage when accept
        // is pressed, so if the package changed in between, the newer one is sent.
        if (sendDataDialog == null) {
            sendDataDialog = SendDataDialog.newInstance(new SendDataDialog.SendDataClickListener() {
                @Override
                public void onAccept(String phoneNumber) {
                    performCreateGift(phoneNumber);
                }
            });

        }

        // Accepting this confirmation only opens the phone-number dialog. The gift request starts
        // after that dialog's accept.
        CustomAlertDialog.newInstance(
                getString(R.string.gui_tang),
                getString(R.string.gui_tang_content) + " " + currentDataPackage.getTelco() + " " + currentDataPackage.getContent() + " (" + StringUtil.buildCurrencyFormat(currentDataPackage.getPriceDisplay()) + " VND) " + getString(R.string.khong).toLowerCase(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendDataDialog.show(getChildFragmentManager(), "sendData");
                    }
                }
        ).show(getChildFragmentManager(), "confirm-send");
    }

    /**
     * Builds one indeterminate, non-cancelable progress dialog on first use and reuses it
     * afterwards. If it is already visible, it is dismissed and shown again with the connecting
     * text. Any exception is printed instead of thrown.
     */
    public void showLoading() {
        try {
            if (dialog == null) {
                dialog = new MaterialDialog.Builder(getContext()).progress(true, 0).cancelable(false).build();
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.setContent(R.string.dang_ket_noi_toi_may_chu);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void performCreateGift(final String phoneNumber) {
        // SendDataDialog trims the number before it arrives, so an entry of only spaces is
        // rejected here too.
        if (phoneNumber.isEmpty()) {
            ToastUtil.show(R.string.so_dien_thoai_khong_dung);
            return;
        }
        // Checked again because a load that returned no packages can clear the selection while the
        // dialog is open.
        if(currentDataPackage == null){
            return;
        }
        // onStart shows the loading dialog, and both outcomes hide it before acting.
        new UserRepository().sendGift(currentDataPackage.getId(), phoneNumber, new APIResponseListener<APIResponse>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccessful(@NonNull APIResponse response) {
                hideLoading();

                // Open the SMS app with the gift message prefilled for the recipient
                Uri smsUri = Uri.parse("smsto:" + phoneNumber);
                Intent intent = new Intent(Intent.ACTION_VIEW, smsUri);
                // The response data as text, with every double quote removed, becomes the message
                // body. For example, a value printed as "abc" becomes abc.
                intent.putExtra("sms_body", response.getData().toString().replaceAll("\"", ""));
                startActivity(intent);
            }

            @Override
            public void onFail(int code, String message) {
                hideLoading();
                // The server's message is shown unchanged.
                ToastUtil.show(message);
            }
        });
    }


    /**
     * Skipped once the fragment is no longer added, because the delayed post can run after that.
     */
    private void setData(List<DataPackage> data) {
        if(!isAdded()){
            return;
        }
        // An empty result clears the selection, shows the no-package label and disables the value,
        // buy and gift buttons.
        if (data.size() == 0) {
            currentDataPackage = null;
            btnDropdownValue.setEnabled(false);
            btnNapData.setEnabled(false);
            btnGuiTang.setEnabled(false);
            btnDropdownValue.setText(getString(R.string.khong_co_goi_nao));
            return;
        }
        currentDataPackageList.clear();
        currentDataPackageList.addAll(data);

        // After each non-empty load, the first package is selected by default.
        currentDataPackage = currentDataPackageList.get(0);
        btnDropdownValue.setText(currentDataPackage.getContent());
        btnDropdownValue.setEnabled(true);
        btnNapData.setEnabled(true);
        btnGuiTang.setEnabled(true);
    }

    private void loadData(Telco telco) {
        // The telco label changes at once, before its packages arrive.
        btnDropdown.setText(telco.getTelco());
        mDataPackage.getDataPackage(telco.getId(), new APIResponseListener<List<DataPackage>>() {
            @Override
            public void onStart() {
                // The actions stay disabled until setData applies a result. If the request fails,
                // they remain disabled.
                btnGuiTang.setEnabled(false);
                btnNapData.setEnabled(false);
                btnDropdownValue.setEnabled(false);
            }

            @Override
            public void onSuccessful(@NonNull final List<DataPackage> data) {
                try {
                    // Results are applied one second later on the looper of the thread that called
                    // back, unless another telco was picked meanwhile. new Handler() requires that
                    // thread to have a looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Compared by reference. If A is picked at position 0 and then B at
                            // position 1, A's late result finds B at position 1 and is dropped.
                            if (telcoList.get(telcoListCurrentPos) == telco) {
                                setData(data);
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // On failure only a generic error toast shows, and the previous selection stays.
                ToastUtil.showError();
            }
        });
    }
}
