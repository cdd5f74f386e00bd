// Stand-in for Account Kit's phone login screen: asks for a phone number and hands back an AccountKitLoginResult.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;

import java.util.UUID;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType { CODE, TOKEN }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AccountKitConfiguration config =
                (AccountKitConfiguration) getIntent().getSerializableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        if (config == null) {
            finishWith(RESULT_CANCELED, new AccountKitLoginResult(null, null, "Missing configuration", false));
            return;
        }
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setHint("Phone number");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            String value = input.getText().toString().trim();
            if (value.isEmpty()) {
                input.setError(input.getHint());
                return;
            }
            // There is no SMS confirmation: any non-empty number signs in, unlike Account Kit,
            // which checks it with a texted code. The id is a name-based UUID of the number, so
            // one number always maps to the same id.
            String id = UUID.nameUUIDFromBytes(value.getBytes()).toString();
            AccountKit.setCurrentAccount(new Account(id, value));
            boolean token = config.getResponseType() == ResponseType.TOKEN;
            finishWith(RESULT_OK, new AccountKitLoginResult(token ? id : null,
                    token ? null : UUID.randomUUID().toString(), null, false));
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, new AccountKitLoginResult(null, null, null, true));
    }

    private void finishWith(int resultCode, AccountKitLoginResult result) {
        setResult(resultCode, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result));
        finish();
    }
}
