package entry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adapters.FeedAdapter;
import lists.Screens;

/** A feed's entries: shows each result delivered to its adapter. */
public final class FeedEntriesFragment extends Fragment {
    public FeedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new FeedAdapter();
        return Screens.list(e0(), adapter);
    }
}
