/*
 * Loads one URL from the launching intent's bundle into a web view with JavaScript and DOM storage
 * on. It hides the loading view when a page finishes, lets Back walk the web history, and destroys
 * the view with the activity.
 */
package com.zambianmusicc.app.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks2.DispatchCallback;

import base.BaseActivity;

import com.zambianmusicc.app.R;

import web.FullscreenClient;

/**
 * The in-app browser: opens the bundle's "b_url" (intent extra "i_bundle") in a web view. Page
 * videos can go fullscreen; the window state saved on entering is put back on leaving.
 */
public final class MyWebViewActivity extends BaseActivity {
    /** Window state saved on entering fullscreen. */
    public int systemUiVisibility;
    public int navigationBarColor;
    public int requestedOrientation;
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Bundle bundle = getIntent().getBundleExtra("i_bundle");
        // A missing bundle or empty b_url leaves url null or empty, and the activity finishes
        // below.
        String url = bundle == null ? null : bundle.getString("b_url");
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("title"))) {
            setTitle(bundle.getString("title"));
        }
        View loading = findViewById(R.id.loading);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new FullscreenClient(new DispatchCallback(this, 0)));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Runs for every finished page, including later navigations; nothing in this class
                // shows the loading view again.
                loading.setVisibility(View.GONE);
            }
        });
        // The check comes after the view is set up, so onDestroy still finds a non-null webView to
        // destroy after this early finish.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's own history first and leaves the screen only when
        // there is nothing to go back to; the null check covers a press after onDestroy.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
