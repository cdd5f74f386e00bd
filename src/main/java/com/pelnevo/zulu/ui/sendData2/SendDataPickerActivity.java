/*
 * onCreate reads a DataItem from the intent extra and shows its product name and serial. The send
 * button passes the trimmed phone to sendGift, which posts the item's product row id and the phone
 * through UserRepository. A progress dialog follows the listener's onStart, onSuccessful and
 * onFail.
 */
package com.pelnevo.zulu.ui.sendData2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.DataItem;

/**
 * Sends the card in ARG_DATA (DataItem JSON) as a gift to the entered phone, then opens the SMS
 * app with the gift text and finishes with RESULT_OK.
 */
public class SendDataPickerActivity extends BaseActivity {
    public static final String ARG_DATA = "ARG_DATA";
    private DataItem dataItem;
    private EditText edtPhone;
    private MaterialDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_data_picker);
        toolbar();
        setTitle(R.string.gui_tang);
        String data = getIntent().getStringExtra(ARG_DATA);
        // A missing or empty extra closes the screen with an error toast before any view is filled
        // or dataItem is used.
        if (data == null || data.isEmpty()) {
            ToastUtil.showError();
            finish();
            return;
        }
        dataItem = new Gson().fromJson(data, DataItem.class);
        ((TextView) findViewById(R.id.txt_description)).setText(dataItem.getProductName());
        ((TextView) findViewById(R.id.txt_serial)).setText(dataItem.getSerial());
        edtPhone = findViewById(R.id.edt_phone);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift(edtPhone.getText().toString().trim());
            }
        });
    }

    private void sendGift(final String phone) {
        // Only an empty phone is rejected; any other text goes to the server as typed.
        if (phone.isEmpty()) {
            ToastUtil.show(R.string.so_dien_thoai_khong_dung);
            return;
        }
        // The dialog is built here but not shown; the listener's onStart shows it, and it is not
        // cancelable, so the user cannot close it while the request runs.
        dialog = new MaterialDialog.Builder(this).progress(true, 0).cancelable(false)
                .content(R.string.dang_ket_noi_toi_may_chu).build();
        new UserRepository().sendGift(dataItem.getProductRowId(), phone, new APIResponseListener<APIResponse>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccessful(@NonNull APIResponse response) {
                dialog.dismiss();
                // The smsto: URI opens a messaging app addressed to the recipient's phone.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone));
                // The reply data is a JsonElement, and toString on a JSON string keeps its quotes,
                // so every double quote is removed; for example "abc" becomes abc.
                intent.putExtra("sms_body", response.getData().toString().replaceAll("\"", ""));
                startActivity(intent);
                // RESULT_OK tells the calling screen the gift went through, and it is set before
                // finish so the caller receives it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errorCode, String message) {
                dialog.dismiss();
                ToastUtil.show(message);
            }
        });
    }
}
