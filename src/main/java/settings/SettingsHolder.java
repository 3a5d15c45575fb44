package settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ActionRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import adapters.RowsAdapter;
import lists.Screens;

/** Shows the app's current settings, one "key: value" row each; refresh reads them again. */
public final class SettingsHolder extends Fragment {
    private final RowsAdapter rows = new RowsAdapter();
    private RecyclerView list;
    // Any change to the settings refreshes the list (ActionRunnable kind 9); held here, as the preferences hold
    // their listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener prefListener =
            (prefs, key) -> list.post(new ActionRunnable(this, 9));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = Screens.list(requireContext(), rows);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Screens.prefs(requireContext()).registerOnSharedPreferenceChangeListener(prefListener);
        refresh(false);
    }

    @Override
    public void onDestroyView() {
        Screens.prefs(requireContext()).unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onDestroyView();
    }

    /** Reads the settings again and shows them; scrollToTop also returns the list to its first row. */
    public void refresh(boolean scrollToTop) {
        if (!isAdded()) return;
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, ?> e : new TreeMap<>(Screens.prefs(requireContext()).getAll()).entrySet()) {
            lines.add(e.getKey() + ": " + e.getValue());
        }
        rows.show(lines);
        if (scrollToTop && list != null) list.f0(0);
    }
}
