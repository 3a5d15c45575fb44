package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;

import com.zambianmusicc.app.R;

import player.PanelFragment;
import related.RelatedDetailFragment;

/** A post's YouTube video in the YouTube web player, its related posts and its panel (title and text) under it. */
public final class PostPlayerYoutubeWebActivity extends YoutubeWebActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showRelated(new RelatedDetailFragment());
        PanelFragment panel = new PanelFragment();
        panel.setArguments(extras);
        getFragmentManager().beginTransaction().add(R.id.related, panel).commit();
    }
}
