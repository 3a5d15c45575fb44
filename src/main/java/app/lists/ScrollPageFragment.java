package app.lists;

import android.content.SharedPreferences;

import java.util.List;

import app.ui.BaseListFragment;

/** A scrolling page of entries; follows the toolbar and interstitial events (PrefChangeListener kind 5). */
public final class ScrollPageFragment extends BaseListFragment {
    @Override
    protected void addPrefListeners(List<SharedPreferences.OnSharedPreferenceChangeListener> listeners) {
        super.addPrefListeners(listeners);
        listeners.add(new app.ui.PrefChangeListener(this, 5));
    }
}
