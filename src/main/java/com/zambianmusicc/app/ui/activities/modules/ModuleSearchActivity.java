package com.zambianmusicc.app.ui.activities.modules;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;

import app.ui.ModuleAdActivity;

import browse.OverlayFragment;
import modules.ModuleWebSearchFragment;
import video.VideoWebSearchFragment;

import com.zambianmusicc.app.R;

/**
 * The module search screen (layout activity_module_ss, ads of the _module_ss settings): the search
 * item in its toolbar, its banner, and the browse overlay of the post it was opened with; a query
 * submitted there shows the mub and muv web searches for it in the overlay's place.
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

    /** Shows the mub and muv web searches (the Search section's web tabs) for this query. */
    public void search(String query) {
        Bundle args = new Bundle();
        args.putString("search_query", query);
        Fragment mub = new ModuleWebSearchFragment();
        Fragment muv = new VideoWebSearchFragment();
        mub.setArguments(args);
        muv.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.content, mub).add(R.id.content, muv).commit();
    }
}
