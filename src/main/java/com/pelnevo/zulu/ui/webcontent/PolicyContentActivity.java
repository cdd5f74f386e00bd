/*
 * Fetches a policy article by id through AppConfigRepository and renders the returned HTML in a
 * WebView. On failure it shows a toast with the error message instead. The id and the toolbar
 * title come from the launching intent's ARG_ID and ARG_TITLE extras.
 */
package com.pelnevo.zulu.ui.webcontent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.AppConfigRepository;

/**
 * Loads the policy article ARG_ID (Home/Policy) and shows its HTML under the ARG_TITLE toolbar.
 */
public class PolicyContentActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        toolbar();
        setTitle(getIntent().getStringExtra("ARG_TITLE"));
        webView = findViewById(R.id.webview);
        // A missing ARG_ID falls back to 1. The reply arrives through the listener, so the page
        // stays blank until onSuccessful runs.
        new AppConfigRepository().getPolicy(getIntent().getIntExtra("ARG_ID", 1), new APIResponseListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessful(@NonNull String data) {
                // The HTML is rendered from the string itself rather than fetched from a URL.
                // JavaScript is not enabled on this view.
                webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // The server's message is shown as is. In AccountTest, an unknown id yields the
                // not-found toast.
                ToastUtil.show(errorMessage);
            }
        });
    }
}
