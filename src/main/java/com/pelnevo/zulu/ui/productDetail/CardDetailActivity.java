/*
 * Shows an activated card: onCreate reads a DataItem passed as JSON, then on first creation
 * setContent asks UserRepository to activate it and fills description, serial and the returned
 * PIN. Two buttons then open the messaging app or the dialer, prefilled from the stored telco
 * entry whose id matches the item's telco; the three lookup helpers share that loop and return an
 * empty string when no entry matches.
 */
package com.pelnevo.zulu.ui.productDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.DataItem;

public class CardDetailActivity extends BaseActivity {
  public static final String ARG_DATA = "ARG_DATA";
  public static final String ARG_TITLE = "ARG_TITLE";
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.app_bar)
  AppBarLayout appBar;
  @BindView(R.id.txt_description)
  TextView txtDescription;
  @BindView(R.id.txt_pin)
  TextView txtPin;
  @BindView(R.id.txt_serial)
  TextView txtSerial;
  @BindView(R.id.btn_active_1)
  Button btnActive1;
  @BindView(R.id.btn_active_2)
  Button btnActive2;
  @BindView(R.id.content_container)
  LinearLayout contentContainer;
  @BindView(R.id.root)
  CoordinatorLayout root;
  private DataItem dataItem;
  private UserDataSource mUser;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card_detail);
    ButterKnife.bind(this);
    toolbar();

    // A missing or empty ARG_DATA shows an error and finishes; the return stops onCreate before
    // mUser is created or activation starts.
    String data = getIntent().getStringExtra(ARG_DATA);
    if (data != null && !data.isEmpty()) {
      // Gson builds the DataItem from the JSON string; the title is applied only when ARG_TITLE is
      // non-empty.
      dataItem = new Gson().fromJson(data, DataItem.class);

      String title = getIntent().getStringExtra(ARG_TITLE);
      if (title != null && !title.isEmpty()) {
        setTitle(title);
      }
    } else {
      ToastUtil.showError();
      finish();
      return;
    }
    mUser = new UserRepository();
    // A card is activated once. A recreated screen shows the texts it saved, since a second request
    // would be refused.
    if (savedInstanceState == null)
      setContent();
  }

  private void setContent() {
    // An indeterminate, non-cancelable progress dialog: opened in onStart and dismissed in both
    // outcomes, it blocks the screen while activation runs.
    final MaterialDialog dialog = new MaterialDialog.Builder(this)
            .progress(true, 1000)
            .content(R.string.dang_tai).cancelable(false).build();
    mUser.activeCode(dataItem.getId(), dataItem.getSerial(), new APIResponseListener<APIResponse>() {
      @Override
      public void onStart() {
        dialog.show();
      }

      @Override
      public void onSuccessful(@NonNull APIResponse data) {
        dialog.dismiss();
        txtDescription.setText(dataItem.getProductName());
        txtSerial.setText(dataItem.getSerial());
        // The response's data element is shown as the PIN text.
        txtPin.setText(data.getData().getAsString());
      }

      @Override
      public void onFail(int errorCode, String message) {
        dialog.dismiss();
        ToastUtil.show(message);
        // Failure leaves nothing to show, so the screen closes after the message.
        finish();
      }
    });
  }

  @OnClick({R.id.btn_active_1, R.id.btn_active_2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_active_1:
        showMessageIntent();
        break;
      case R.id.btn_active_2:
        showCallIntent();
        break;
    }
  }

  /**
   * The first telco entry with the item's telco id wins; if the list has no match, the USSD prefix
   * is empty and the dial string starts with the serial.
   */
  private String getUSSDFormat() {
    for (Telco telco : SharedPreferencesHelper.getInstance().getTelcoList()) {
      if (telco.getId() == dataItem.getTelco()) {
        return telco.getUssdCode();
      }
    }
    return "";
  }

  private String getMessageFormat() {
    for (Telco telco : SharedPreferencesHelper.getInstance().getTelcoList()) {
      if (telco.getId() == dataItem.getTelco()) {
        return telco.getSmsCode();
      }
    }
    return "";
  }

  /**
   * Recipient for the SMS intent; empty when no telco matches.
   */
  private String getMessageAddress() {
    for (Telco telco : SharedPreferencesHelper.getInstance().getTelcoList()) {
      if (telco.getId() == dataItem.getTelco()) {
        return telco.getSmsService();
      }
    }
    return "";
  }


  private void showCallIntent() {
    try {
      AppConfiguration configuration = SharedPreferencesHelper.getInstance().getAppconfig();

      // Without a stored configuration the dial is refused with an error toast; the configuration
      // itself is not otherwise read here.
      if (configuration == null) {
        ToastUtil.showError();
        return;
      }
      String serial = Uri.decode(dataItem.getSerial());
      // '#' is percent-encoded as %23, because a raw '#' in the tel: URI would begin a fragment
      // and be cut from the number; with prefix P and serial S the URI becomes tel:PS%23.
      String suffix = Uri.encode("#");
      String contentUSSD = getUSSDFormat() + serial + suffix;
      LogUtil.d("content: " + contentUSSD);
      Intent callIntent = new Intent(Intent.ACTION_DIAL);
      callIntent.setData(Uri.parse("tel:" + contentUSSD));
      startActivity(callIntent);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showMessageIntent() {
    try {
      Intent sendIntent = new Intent(Intent.ACTION_VIEW);
      // The mms-sms type with address and sms_body extras opens the messaging app with recipient
      // and text filled; the body is the telco SMS code followed by the serial.
      sendIntent.setType("vnd.android-dir/mms-sms");
      sendIntent.putExtra("address", getMessageAddress());
      sendIntent.putExtra("sms_body", getMessageFormat() + dataItem.getSerial());
      startActivity(sendIntent);
    } catch (Exception e) {
      // Any failure to start it, such as no app for the intent, ends in an error toast, whereas
      // the dial path only prints the trace.
      e.printStackTrace();
      ToastUtil.showError();
    }
  }
}
