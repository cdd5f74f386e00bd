/*
 * Shows a form for choosing a data amount and entering a receiver's phone number. A dropdown
 * button opens a MaterialDialog list of amounts and stores the chosen label and megabyte value.
 * Accept passes that value and the raw phone text to the listener given to newInstance, and cancel
 * calls its onBackButtonClicked. Each new view resets the choice to the first amount.
 */
package com.pelnevo.zulu.ui.sendData;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;

public class SendDataFragment extends BaseFragment {
    @BindView(R.id.btn_dropdown)
    TextView btnDropdown;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.txt_header)
    TextView txtHeader;
    @BindView(R.id.edt_receiver_phone_number)
    EditText edtReceiverPhoneNumber;
    Unbinder unbinder;

    private SendDataUIClickListener callback;

    /**
     * Parallel arrays of equal length: the label at index i matches the megabyte value at index i.
     * For example, index 3 maps "1Gb" to 1000.
     */
    String[] displayedList = new String[]{"10Mb", "100Mb", "500Mb", "1Gb", "2Gb", "3Gb"};
    final int[] valueList = new int[]{10, 100, 500, 1000, 2000, 3000};
    /**
     * Starts at 10, which is valueList[0]. onCreateView sets it again for each new view.
     */
    private int numOfMegabytes = 10;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_accept, R.id.btn_dropdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dropdown:
                onDropdownListSelected();
                break;
            case R.id.btn_cancel:
                callback.onBackButtonClicked();
                break;
            case R.id.btn_accept:
                // Unlike the gift code, the phone text is passed untrimmed, so "  0901 " keeps its
                // spaces.
                callback.onSubmitButtonClicked(numOfMegabytes, edtReceiverPhoneNumber.getText().toString());
                break;
        }
    }

    public static SendDataFragment newInstance(SendDataUIClickListener callback) {
        SendDataFragment retVal = new SendDataFragment();
        retVal.callback = callback;
        return retVal;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.fragment_send_data, container, false);
        unbinder = ButterKnife.bind(this, retVal);
        //set default value for list
        btnDropdown.setText(displayedList[0]);
        numOfMegabytes = valueList[0];
        return retVal;
    }

    public void setTitle(String title) {
        txtHeader.setText(title);
    }

    private void onDropdownListSelected() {
        // Lists displayedList, so the position passed to onSelection is a valid index into
        // valueList.
        new MaterialDialog.Builder(getContext())
                .title(R.string.chon_dung_luong)
                .items(displayedList)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        dialog.dismiss();
                        // text is the tapped label, so the button shows the same string as
                        // displayedList[position].
                        btnDropdown.setText(text);
                        // For example, tapping the fifth item (position 4) shows "2Gb" and stores
                        // 2000.
                        numOfMegabytes = valueList[position];
                    }
                }).show();
    }

    /**
     * Package-private, so only hosts in this package can supply it.
     */
    interface SendDataUIClickListener {
        void onBackButtonClicked();

        void onSubmitButtonClicked(int numOfMegabytes, String friendPhoneNumber);
    }
}
