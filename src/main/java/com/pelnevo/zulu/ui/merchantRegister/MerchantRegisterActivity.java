/*
 * Merchant signup screen. onCreate wires the three fields and two buttons. sendForm checks the
 * phone and passes the trimmed fields to UserRepository.fillMerchantForm. Its listener then shows
 * either the error toast or a success dialog whose button closes the screen. The second button
 * acts like the back key.
 */
package com.pelnevo.zulu.ui.merchantRegister;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.UserContact;

/**
 * Merchant registration form (phone, name, address) sent as contact type 2; on success it shows
 * the same dialog as BuySimActivity.
 */
public class MerchantRegisterActivity extends BaseActivity {
    private EditText edtPhone, edtName, edtAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_register);
        // toolbar must run after setContentView, because it looks up R.id.toolbar in the layout
        // that was just set.
        toolbar();
        setTitle(R.string.dang_ky_dai_ly);
        edtPhone = findViewById(R.id.edt_phone);
        edtName = findViewById(R.id.edt_name);
        edtAddress = findViewById(R.id.edt_address);
        findViewById(R.id.btn_accept_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendForm();
            }
        });
        findViewById(R.id.btn_accept_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only the phone is validated, so an empty name or address is sent as an empty string.
     */
    private void sendForm() {
        String phone = edtPhone.getText().toString().trim();
        if (!StringUtil.isValidMobile(phone)) {
            ToastUtil.show(R.string.so_dien_thoai_khong_dung);
            return;
        }
        new UserRepository().fillMerchantForm(phone, edtName.getText().toString().trim(), edtAddress.getText().toString().trim(),
                new UserDataSource.ContactRegisterListener() {
                    @Override
                    public void onRegistered(UserContact contact) {
                        if (contact == null) {
                            ToastUtil.showError();
                        } else if (!isFinishing()) {
                            showSuccessMessage();
                        }
                    }
                });
    }

    /**
     * The dialog has a single positive button, which dismisses it and finishes this activity,
     * going back to the previous screen.
     */
    private void showSuccessMessage() {
        new MaterialDialog.Builder(this)
                .title(R.string.dang_ky_thanh_cong)
                .content(R.string.ble_ble)
                .positiveText(R.string.dong)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }
}
