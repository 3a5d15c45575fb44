package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;

import related.RelatedDetailFragment;

/** A post's YouTube video in the YouTube web player, its description and related posts under it. */
public final class PostPlayerYoutubeWebActivity extends YoutubeWebActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showRelated(new RelatedDetailFragment());
    }
}
