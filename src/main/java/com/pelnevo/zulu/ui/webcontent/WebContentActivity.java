/*
 * Loads the web page named by the launching intent's ARG_URL extra into a WebView with JavaScript
 * on. The toolbar title comes from ARG_TITLE.
 */
package com.pelnevo.zulu.ui.webcontent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;

/**
 * Shows ARG_TITLE in the toolbar and loads ARG_URL in a WebView; links open in the same view.
 */
public class WebContentActivity extends BaseActivity {
    public static final String ARG_URL = "ARG_URL";
    public static final String ARG_TITLE = "ARG_TITLE";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        toolbar();
        setTitle(getIntent().getStringExtra(ARG_TITLE));
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(ARG_URL);
        // Without ARG_URL the view stays empty rather than being asked to load a null URL.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
