package app.pages;

import android.content.SharedPreferences;

import java.util.List;

import app.ui.BaseListFragment;

/** A content page listing entries; follows the interstitial events (PrefChangeListener kind 7). */
public final class ContentPageFragment extends BaseListFragment {
    @Override
    protected void addPrefListeners(List<SharedPreferences.OnSharedPreferenceChangeListener> listeners) {
        super.addPrefListeners(listeners);
        listeners.add(new app.ui.PrefChangeListener(this, 7));
    }
}
