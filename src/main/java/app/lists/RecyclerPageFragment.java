package app.lists;

import android.content.SharedPreferences;

import java.util.List;

import app.ui.BaseListFragment;

/** A page of entries in a list; follows the toolbar and interstitial events (PrefChangeListener kind 4). */
public final class RecyclerPageFragment extends BaseListFragment {
    @Override
    protected void addPrefListeners(List<SharedPreferences.OnSharedPreferenceChangeListener> listeners) {
        super.addPrefListeners(listeners);
        listeners.add(new app.ui.PrefChangeListener(this, 4));
    }
}
