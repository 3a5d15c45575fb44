package entry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adapters.FeedAdapter;
import app.callbacks2.DispatchCallback;
import com.zambianmusicc.app.db.AppDatabase;
import data.Resource;
import lists.Screens;

/** A feed's entries: shows the stored entries, delivered to its adapter. */
public final class FeedEntriesFragment extends Fragment {
    public FeedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new FeedAdapter();
        return Screens.list(requireContext(), adapter);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // Read in the background; the result reaches the adapter through DispatchCallback kind 13.
        AppDatabase db = Screens.database(requireContext());
        Screens.load(this, () -> new Resource<>(db.entryDao().getAll()), new DispatchCallback(this, 13)::onChanged);
    }
}
