package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;
import android.view.Menu;

import app.ui.ModuleAdActivity;

import browse.OverlayFragment;

import com.zambianmusicc.app.R;

/**
 * The module search screen (layout activity_module_ss, ads of the _module_ss settings): the search
 * item in its toolbar, its banner, and the browse overlay of the post it was opened with.
 */
public final class ModuleSearchActivity extends ModuleAdActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            OverlayFragment overlay = new OverlayFragment();
            overlay.setArguments(extras);
            getFragmentManager().beginTransaction().add(R.id.content, overlay).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }
}
