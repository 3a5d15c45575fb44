package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import settingadapters.SettingDetailAdapter;
import lists.Screens;

/** A setting's detail screen: shows each paged list delivered to its adapter. */
public final class SettingDetailFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public SettingDetailAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SettingDetailAdapter();
        return Screens.list(e0(), adapter);
    }
}
