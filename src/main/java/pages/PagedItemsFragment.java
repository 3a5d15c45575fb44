package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import items.PagedItemsAdapter;
import lists.Screens;

/** The paged items screen: shows each paged list delivered to its adapter. */
public final class PagedItemsFragment extends Fragment {
    public PagedItemsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new PagedItemsAdapter();
        return Screens.list(e0(), adapter);
    }
}
