package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks2.CallbackDispatcher;

import java.util.Arrays;

import settingadapters.SettingDetailAdapter;
import lists.Screens;

/**
 * A setting's choices, the entries' text sizes (paged to the adapter, CallbackDispatcher kind 17): a
 * tap stores the size (entry_detail_font_size) and goes back.
 */
public final class SettingDetailFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public SettingDetailAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SettingDetailAdapter();
        return Screens.list(requireContext(), adapter);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Screens.paged(Arrays.asList("14", "18", "22")).observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 17));
        adapter.onRowClick = size -> {
            Screens.prefs(requireContext()).edit().putString("entry_detail_font_size", size.toString()).apply();
            getFragmentManager().popBackStack();
        };
    }
}
