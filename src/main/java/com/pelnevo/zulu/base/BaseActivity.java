package com.pelnevo.zulu.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnevo.zulu.R;

/**
 * Screens call toolbar() after setContentView to make the layout's toolbar the action bar.
 */
public class BaseActivity extends AppCompatActivity {
    private MaterialDialog dialog;

    /**
     * The up arrow goes back like the system back button.
     */
    protected void toolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The loading dialog that screens show while a request runs.
     */
    public void showLoading() {
        try {
            // One progress dialog is built on first use and reused. It is not cancelable, so the
            // user cannot dismiss it while a request runs.
            if (dialog == null) {
                dialog = new MaterialDialog.Builder(this)
                        .progress(true, 0)
                        .cancelable(false)
                        .build();
            }
            // Dismissing before showing again means repeated showLoading calls leave a single
            // dialog visible.
            if (dialog.isShowing())
                dialog.dismiss();

            dialog.setContent(R.string.dang_ket_noi_toi_may_chu);

            dialog.show();
        } catch (Exception e) {
            // A failure to show the dialog is only printed, and the request carries on without it.
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
