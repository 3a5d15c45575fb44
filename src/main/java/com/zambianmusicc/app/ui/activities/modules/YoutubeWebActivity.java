package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;
import android.text.TextUtils;

import app.ui.DetailActivity;

import com.zambianmusicc.app.ui.activities.youtube.YoutubePlayerFsActivity;

/** Base of the YouTube web players: plays the post's YouTube video (b_url) in its embed page. */
public abstract class YoutubeWebActivity extends DetailActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        String videoId = YoutubePlayerFsActivity.videoId(pageUrl);
        if (!TextUtils.isEmpty(videoId)) {
            webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
        }
    }
}
