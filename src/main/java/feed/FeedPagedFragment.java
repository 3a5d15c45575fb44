package feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import listadapters.PagedItemsAdapter;
import app.callbacks2.DispatchCallback;
import com.zambianmusicc.app.db.AppDatabase;
import data.Resource;
import lists.Screens;

/** The paged feed screen: shows the stored entries, delivered to its adapter. */
public final class FeedPagedFragment extends Fragment {
    public PagedItemsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new PagedItemsAdapter();
        return Screens.list(requireContext(), adapter);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // Read in the background; the result reaches the adapter through DispatchCallback kind 19.
        AppDatabase db = Screens.database(requireContext());
        Screens.load(this, () -> new Resource<>(db.entryDao().getAll()), new DispatchCallback(this, 19)::onChanged);
    }
}
