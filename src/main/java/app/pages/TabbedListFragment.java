package app.pages;

import android.content.SharedPreferences;

import java.util.List;

import app.ui.BaseListFragment;

/** The entries list of one tab; follows the toolbar and interstitial events (PrefChangeListener kind 6). */
public final class TabbedListFragment extends BaseListFragment {
    @Override
    protected void addPrefListeners(List<SharedPreferences.OnSharedPreferenceChangeListener> listeners) {
        super.addPrefListeners(listeners);
        listeners.add(new app.ui.PrefChangeListener(this, 6));
    }
}
