package feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.ui.view.RecyclerEmptyErrorView;

import lists.Screens;

/** The feed posts screen; its refresh indicator and error view follow the posts work. */
public final class FeedPostsFragment extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerEmptyErrorView recyclerView;
    /** Replaces the list when the work fails; its error_msg text says why. */
    public View errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = e0();
        recyclerView = new RecyclerEmptyErrorView(context);
        errorView = Screens.errorView(context);
        swipeRefreshLayout = Screens.swipe(context, recyclerView, errorView);
        return swipeRefreshLayout;
    }
}
