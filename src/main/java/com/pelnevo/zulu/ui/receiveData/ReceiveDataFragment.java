/*
 * Shows the gift-code form and forwards its clicks to the listener passed to newInstance. Accept
 * sends the trimmed field text, cancel calls onBackButtonClicked, and back calls the activity's
 * onBackPressed directly. When the view is created the field is filled with preFillValue if that
 * is non-empty. The host uses setButtonState to block repeat submits while a request runs.
 */
package com.pelnevo.zulu.ui.receiveData;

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

public class ReceiveDataFragment extends BaseFragment {

    @BindView(R.id.txt_header)
    TextView txtHeader;
    @BindView(R.id.edt_gift_code)
    EditText edtGiftCode;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    Unbinder unbinder;

    /**
     * Set only by newInstance and kept in plain fields, not in the arguments bundle.
     */
    private ReceiveDataUIClickListener callback;
    /**
     * Starts empty, but newInstance may replace it with null when the intent has no extra, so
     * onCreateView checks for both.
     */
    private String preFillValue = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView. After this, the bound fields are null, so setTitle
        // must not be called, and setButtonState does nothing.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_accept, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel goes through the host's listener, while back below skips it. With the
                // current host both end in onBackPressed.
                callback.onBackButtonClicked();
                break;
            case R.id.btn_accept:
                // The text is trimmed, so "  AB12 " is sent as "AB12". An empty field is sent as
                // "".
                callback.onSubmitButtonClicked(edtGiftCode.getText().toString().trim());
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }

    public static ReceiveDataFragment newInstance(String preFillValue, ReceiveDataUIClickListener callback) {
        ReceiveDataFragment retVal = new ReceiveDataFragment();
        retVal.callback = callback;
        retVal.preFillValue = preFillValue;
        return retVal;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.fragment_receive_data, container, false);
        unbinder = ButterKnife.bind(this, retVal);
        // A null or empty value leaves the field as the layout defines it.
        if (preFillValue != null && !preFillValue.isEmpty()) {
            edtGiftCode.setText(preFillValue);
        }
        return retVal;
    }

    public void setTitle(String title) {
        // Works only between onCreateView and onDestroyView, while txtHeader is bound.
        txtHeader.setText(title);
    }

    public void setButtonState(boolean enabled) {
        // A reply can arrive after the view is gone.
        if (btnAccept != null) {
            btnAccept.setEnabled(enabled);
        }
    }

    /**
     * Package-private, so only hosts in this package can supply it.
     */
    interface ReceiveDataUIClickListener {
        void onBackButtonClicked();
        void onSubmitButtonClicked(String giftCode);
    }
}
