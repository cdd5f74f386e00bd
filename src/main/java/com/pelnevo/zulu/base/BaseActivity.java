package com.pelnevo.zulu.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.pelnevo.zulu.R;

/**
 * Screens call toolbar() after setContentView to make the layout's toolbar the action bar.
 */
public class BaseActivity extends AppCompatActivity {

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
}
