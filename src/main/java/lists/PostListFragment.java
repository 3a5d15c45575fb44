package lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import listadapters.PostPagingAdapter;
import lists.Screens;

/** The post list screen: shows each paged list delivered to its adapter. */
public final class PostListFragment extends Fragment {
    public PostPagingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new PostPagingAdapter();
        return Screens.list(e0(), adapter);
    }
}
