package com.zambianmusicc.app.ui.activities.modules.muv;

import android.os.Bundle;

import app.ui.related.RelatedMuvFragment;

import com.zambianmusicc.app.ui.activities.modules.YoutubeWebActivity;

/**
 * A MUV module video on YouTube, in the YouTube web player, its related posts under it. A related
 * post for the in-app player is not a YouTube video: it plays in the web player in this one's place.
 */
public final class MuvPlayerYoutubeWebActivity extends YoutubeWebActivity implements RelatedMuvFragment.PlayerListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showRelated(new RelatedMuvFragment());
    }

    @Override
    public void openPlayer(Bundle postBundle) {
        MuvPlayerWebActivity.playInPlace(this, postBundle);
    }
}
