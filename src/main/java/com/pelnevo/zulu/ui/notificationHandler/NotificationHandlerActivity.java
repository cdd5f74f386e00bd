/*
 * Has no layout of its own. It reads the push data, starts exactly one next screen and always
 * finishes, so it does not stay in the back stack.
 */
package com.pelnevo.zulu.ui.notificationHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.receiveData.ReceiveDataActivity;

import java.util.Map;

/**
 * Opened from a push (its data map as JSON in ARGS_DATA): a gift code goes to ReceiveDataActivity,
 * anything else to the notifications tab of HomeActivity.
 */
public class NotificationHandlerActivity extends Activity {
    public static final String ARGS_DATA = "ARGS_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // code stays null when the extra is absent, the JSON is malformed or the map has no code
        // key, and each of these goes to the home screen.
        String code = null;
        try {
            Map<String, String> data = new Gson().fromJson(getIntent().getStringExtra(ARGS_DATA),
                    new TypeToken<Map<String, String>>() {}.getType());
            if (data != null) {
                code = data.get("code");
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }

        // An empty code string is treated the same as a missing one.
        if (code != null && !code.isEmpty()) {
            startActivity(new Intent(this, ReceiveDataActivity.class)
                    .putExtra(ReceiveDataActivity.ARGS_PREFILL_VALUE, code));
        } else {
            startActivity(new Intent(this, HomeActivity.class).putExtra(HomeActivity.ARGS_INITIAL_TAB, 2));
        }
        finish();
    }
}
