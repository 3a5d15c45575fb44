package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;

import app.callbacks2.StreamActivity;
import metadata.MetadataFragment;

/** A post played from its stream page (m_module_player "WEB") in the web player, the title's information under it. */
public final class PostPlayerWebActivity extends StreamActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showRelated(new MetadataFragment());
    }
}
