/*
 * onCreate fills four fields from the user stored on the device, if there is one. save sends the
 * trimmed values through updateUserProfile with null as the second argument and shows a blocking
 * progress dialog while it waits. On success it shows a toast and closes the screen; on failure it
 * keeps the screen open and shows the server message. The repository is released in onDestroy.
 */
package com.pelnevo.zulu.ui.updateProfile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;

/**
 * Profile form filled from the stored user. Empty fields keep the stored values; the avatar is not changed.
 */
public class UpdateProfileActivity extends BaseActivity {
    private EditText edtName, edtEmail, edtAddress, edtPhone;
    private UserDataSource mUser;
    private MaterialDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        toolbar();
        setTitle(R.string.cap_nhat_thong_tin);
        edtName = findViewById(R.id.edt_name);
        edtEmail = findViewById(R.id.edt_email);
        edtAddress = findViewById(R.id.edt_address);
        edtPhone = findViewById(R.id.edt_phone);
        mUser = new UserRepository();
        // When no user is stored, the fields are left empty.
        User user = mUser.getUserFromDevice();
        if (user != null) {
            edtName.setText(user.getFullname());
            edtEmail.setText(user.getEmail());
            edtAddress.setText(user.getAddress());
            edtPhone.setText(user.getPhone());
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // show() builds and displays the dialog in one step, and because it is not cancelable the
        // user cannot tap save again until the reply dismisses it.
        dialog = new MaterialDialog.Builder(this).progress(true, 0).cancelable(false)
                .content(R.string.dang_ket_noi_toi_may_chu).show();
        mUser.updateUserProfile(edtName.getText().toString().trim(), null, edtEmail.getText().toString().trim(),
                edtAddress.getText().toString().trim(), edtPhone.getText().toString().trim(), new UserDataSource.LoadUserListener() {
                    @Override
                    public void onUserLoaded(User user) {
                        // Both outcomes dismiss the dialog first, so it does not stay up after the
                        // reply.
                        dialog.dismiss();
                        ToastUtil.show(R.string.thanh_cong);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        // The screen stays open on error, so the user can retry with the same
                        // input.
                        dialog.dismiss();
                        ToastUtil.show(message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository that onCreate created.
        mUser.destroy();
    }
}
