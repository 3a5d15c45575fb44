package browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import browseadapters.BrowseAdapter;
import lists.Screens;

/** The browse screen: shows each paged list delivered to its adapter. */
public final class BrowseFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public BrowseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new BrowseAdapter();
        return Screens.list(e0(), adapter);
    }
}
