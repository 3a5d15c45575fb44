package feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import listadapters.PagedItemsAdapter;
import lists.Screens;

/** The paged feed screen: shows each result delivered to its adapter. */
public final class FeedPagedFragment extends Fragment {
    public PagedItemsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new PagedItemsAdapter();
        return Screens.list(e0(), adapter);
    }
}
