package settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.CallbackDispatcher;
import app.ui.AdHostBase;

import com.zambianmusicc.app.R;

import java.util.Arrays;

import lists.Screens;
import settingadapters.SettingsAdapter;

/**
 * The settings list (its rows paged to the adapter, CallbackDispatcher kind 16): text size opens its
 * choices, refresh content tells the screens to read theirs again (global_refresh).
 */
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
        recyclerView = Screens.list(requireContext(), adapter);
        return recyclerView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Screens.prefs(requireContext()).registerOnSharedPreferenceChangeListener(prefListener);
        Screens.paged(Arrays.asList(getString(R.string.text_size), getString(R.string.refresh_content))).observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 16));
        adapter.onRowClick = this::open;
    }

    /** A tapped row: text size opens its choices once the interstitial shown for it closes (at once when none shows). */
    public void open(Object row) {
        if (!getString(R.string.text_size).equals(row)) {
            Screens.prefs(requireContext()).edit().putLong("global_refresh", System.currentTimeMillis()).apply();
            return;
        }
        pendingArgs = new Bundle();
        pendingArgs.putString("title", row.toString());
        AdHostBase host = (AdHostBase) requireActivity();
        if (!host.showInterstitial(host, "admob")) openPending();
    }

    @Override
    public void onDestroyView() {
        Screens.prefs(requireContext()).unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onDestroyView();
    }

    /** Opens the details of the setting kept in pendingArgs in this screen's place, and clears it. */
    public void openPending() {
        Bundle args = pendingArgs;
        // The details take this screen's place in its container.
        if (args == null || args.isEmpty() || !isAdded() || getId() == 0) return;
        pendingArgs = null;
        SettingDetailFragment detail = new SettingDetailFragment();
        detail.setArguments(args);
        getFragmentManager().beginTransaction().replace(getId(), detail).addToBackStack(null).commit();
    }
}
