/*
 * Shows a phone-number input in a window with no title and a transparent background. ButterKnife
 * binds the input and buttons in onCreateView and releases them in onDestroyView. Both buttons end
 * in dismiss; accept first trims the entry and passes it on.
 */
package com.pelnevo.zulu.ui.buyData;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnevo.zulu.R;

/**
 * Asks for a recipient phone number and hands it to the listener on accept. The listener is set
 * only through newInstance, so a dialog the system recreates has none and accept only closes it.
 */
public class SendDataDialog extends DialogFragment {

    interface SendDataClickListener {
        void onAccept(String phoneNumber);
    }

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    private Unbinder unbind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before the dialog's content is set, which is why it runs
        // here ahead of the inflated view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_send_data_input_number, container, false);
        unbind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view. A view created later binds again in onCreateView.
        unbind.unbind();
    }

    @OnClick({R.id.btn_accept, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_accept:
                // Only surrounding spaces are trimmed, and an empty entry is passed on as is.
                // BuyDataFragment rejects it with a toast.
                String phoneNumber = edtPhone.getText().toString().trim();
                if (this.callback != null) {
                    this.callback.onAccept(phoneNumber);
                }
                // The dialog closes whether or not a listener took the number.
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private SendDataClickListener callback;

    public static SendDataDialog newInstance(SendDataClickListener callback) {
        SendDataDialog frag = new SendDataDialog();
        frag.callback = callback;
        return frag;
    }

}
