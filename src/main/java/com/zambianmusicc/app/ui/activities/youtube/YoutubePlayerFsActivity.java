package com.zambianmusicc.app.ui.activities.youtube;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import app.callbacks2.ActionDispatcher;

import base.BaseActivity;

import com.zambianmusicc.app.R;

import player.FullscreenController;

/**
 * Full-screen YouTube player: plays the video of the bundle's "b_url" (or its "video_id") in the
 * YouTube embed page. Entering fullscreen saves the window state that leaving puts back.
 */
public final class YoutubePlayerFsActivity extends BaseActivity {
    /** Window state saved on entering fullscreen. */
    public int savedSystemUiVisibility;
    public int savedNavigationBarColor;
    public int savedOrientation;
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Bundle bundle = getIntent().getBundleExtra("i_bundle");
        String videoId = bundle == null ? null : videoId(bundle.getString("video_id", bundle.getString("b_url")));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new FullscreenController(new ActionDispatcher(this, 0)));
        if (TextUtils.isEmpty(videoId)) {
            finish();
            return;
        }
        webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1&fs=1");
    }

    /** The video id of a YouTube link (watch?v=, youtu.be/, embed/, shorts/), or the text itself. */
    public static String videoId(String link) {
        if (TextUtils.isEmpty(link) || !link.contains("/")) {
            return link;
        }
        Uri uri = Uri.parse(link);
        String v = uri.getQueryParameter("v");
        return v != null ? v : uri.getLastPathSegment();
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
