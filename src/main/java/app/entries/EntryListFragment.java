package app.entries;

import android.content.SharedPreferences;

import java.util.List;

import app.ui.BaseListFragment;
import androidx.activity.ActionRunnable;

/** The feed entries list; follows the toolbar, scroll and interstitial events (PrefChangeListener kind 2). */
public final class EntryListFragment extends BaseListFragment {
    /** Set once an interstitial opened over this list. */
    public boolean interstitialOpened;

    @Override
    protected void addPrefListeners(List<SharedPreferences.OnSharedPreferenceChangeListener> listeners) {
        super.addPrefListeners(listeners);
        listeners.add(new app.ui.PrefChangeListener(this, 2));
    }

    /** g's entries-list branch (any unlisted kind) stops this list's refresh indicator. */
    @Override
    protected Runnable refreshDone() {
        return new ActionRunnable(this, 29);
    }
}
