/*
 * Collects a SIM order form and sends it through UserRepository.fillSimDataForm. The hosting
 * screen passes a BuySimUIClickListener to newInstance, and that listener receives either the back
 * action or the contact the server created. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView, so the form fields can only be read while the view exists. Only
 * the phone is checked here; name and address are sent trimmed, as typed.
 */
package com.pelnevo.zulu.ui.buySim;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.UserContact;

/**
 * SIM order form (phone, name, address). btn_accept_1 sends it as contact type 1 and hands the
 * contact to the callback; btn_accept_2 goes back.
 */
public class BuySimFragment extends BaseFragment {

    public interface BuySimUIClickListener {
        void onBackButtonClicked();
        void onFormCallback(UserContact userContact);
    }

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.btn_accept_1)
    TextView btnAccept1;
    @BindView(R.id.btn_accept_2)
    TextView btnAccept2;
    Unbinder unbinder;

    private BuySimUIClickListener callback;

    /**
     * Use this factory and not the constructor, because it is what sets the callback that both
     * buttons and the success path call.
     */
    public static BuySimFragment newInstance(BuySimUIClickListener callback) {
        BuySimFragment fragment = new BuySimFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_sim, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the EditText fields stop pointing at the destroyed
        // view.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_accept_1, R.id.btn_accept_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_accept_1:
                sendForm();
                break;
            case R.id.btn_accept_2:
                callback.onBackButtonClicked();
                break;
        }
    }

    /**
     * The phone is trimmed first, and the method stops with a toast when StringUtil.isValidMobile
     * rejects it, so no request goes out for a bad number.
     */
    private void sendForm() {
        String phone = edtPhone.getText().toString().trim();
        if (!StringUtil.isValidMobile(phone)) {
            ToastUtil.show(R.string.so_dien_thoai_khong_dung);
            return;
        }
        new UserRepository().fillSimDataForm(phone, edtName.getText().toString().trim(), edtAddress.getText().toString().trim(),
                new UserDataSource.ContactRegisterListener() {
                    @Override
                    public void onRegistered(UserContact contact) {
                        // A null contact is treated as a failed registration and only shows the
                        // generic error toast.
                        if (contact == null) {
                            ToastUtil.showError();
                            return;
                        }
                        // isAdded covers a reply that arrives after the fragment has left its
                        // activity; in that case the callback is not run.
                        if (isAdded()) {
                            callback.onFormCallback(contact);
                        }
                    }
                });
    }
}
