package lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import listadapters.ListItemsAdapter;
import lists.Screens;

/** The plain list screen: shows each paged list delivered to its adapter. */
public final class ListFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public ListItemsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ListItemsAdapter();
        return Screens.list(e0(), adapter);
    }
}
