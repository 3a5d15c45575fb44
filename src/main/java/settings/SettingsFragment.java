package settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import lists.Screens;
import settingadapters.SettingsAdapter;

/** The settings list: shows each paged list delivered to its adapter and opens a setting's details. */
public final class SettingsFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public SettingsAdapter adapter;
    public RecyclerView recyclerView;
    /** The setting to open once the interstitial shown for it closes. */
    public Bundle pendingArgs;
    // Follows the toolbar and interstitial events (PrefChangeListener's settings kind) while the
    // view exists; held here, as the preferences hold their listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener prefListener =
            new app.callbacks.PrefChangeListener(this, 6);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SettingsAdapter();
        recyclerView = Screens.list(e0(), adapter);
        return recyclerView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Screens.prefs(e0()).registerOnSharedPreferenceChangeListener(prefListener);
    }

    @Override
    public void onDestroyView() {
        Screens.prefs(e0()).unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onDestroyView();
    }

    /** Opens the details of the setting kept in pendingArgs in this screen's place, and clears it. */
    public void openPending() {
        Bundle args = pendingArgs;
        // The details take this screen's place in its container.
        if (args == null || args.isEmpty() || !G() || getId() == 0) return;
        pendingArgs = null;
        SettingDetailFragment detail = new SettingDetailFragment();
        detail.setArguments(args);
        getFragmentManager().beginTransaction().replace(getId(), detail).addToBackStack(null).commit();
    }
}
