package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;

import player.PanelFragment;

/** A post's YouTube video in the YouTube web player, the post's panel (title and text) under it. */
public final class PostPlayerYoutubeWebActivity extends YoutubeWebActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showRelated(new PanelFragment());
    }
}
