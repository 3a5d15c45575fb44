package com.zambianmusicc.app.ui.activities.modules.muv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.callbacks2.StreamActivity;
import app.ui.related.RelatedMuvFragment;

/**
 * A MUV module video played from its stream page (m_module_player "WEB") in the web player, its
 * related posts under it.
 */
public final class MuvPlayerWebActivity extends StreamActivity implements RelatedMuvFragment.PlayerListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showRelated(new RelatedMuvFragment());
    }

    @Override
    public void openPlayer(Bundle postBundle) {
        playInPlace(this, postBundle);
    }

    /** Plays a post chosen in the related list of from in this web player, in from's place. */
    static void playInPlace(Activity from, Bundle postBundle) {
        from.startActivity(new Intent(from.getIntent()).setClass(from, MuvPlayerWebActivity.class).putExtra("i_bundle", postBundle));
        from.finish();
    }
}
