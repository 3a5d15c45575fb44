package feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import feedadapters.FeedCategoryAdapter;
import lists.Screens;

/** A feed category's posts: shows each paged list delivered to its adapter. */
public final class FeedCategoryFragment extends Fragment {
    public FeedCategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new FeedCategoryAdapter();
        return Screens.list(e0(), adapter);
    }
}
