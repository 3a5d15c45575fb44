package app.feed;

import android.content.SharedPreferences;

import java.util.List;

import app.ui.BaseListFragment;

/** An entries list with a native ad slot that follows the ad settings (PrefChangeListener kind 5). */
public final class RefreshableFragment extends BaseListFragment {
    /** Shows or hides the ad slot for the current ad setting. */
    public void updateAdVisibility() {
        refreshAdVisibility();
    }

    /** Requests a new native ad; the ad networks are stand-ins that fill nothing, so the slot shows none. */
    public void refreshNativeAd() {
        refreshAdVisibility();
    }

    @Override
    protected void addPrefListeners(List<SharedPreferences.OnSharedPreferenceChangeListener> listeners) {
        super.addPrefListeners(listeners);
        listeners.add(new app.callbacks.PrefChangeListener(this, 5));
    }
}
