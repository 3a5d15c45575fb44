package lists;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.ui.view.AutoFitStagGridRecyclerView;

import lists.Screens;

/** A staggered grid of all posts whose refresh indicator and error view follow their work. */
public final class StaggeredListFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AutoFitStagGridRecyclerView recyclerView;
    /** Replaces the list when the work fails; its error_msg text says why. */
    public View errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        recyclerView = new AutoFitStagGridRecyclerView(context);
        errorView = Screens.errorView(context);
        swipeRefreshLayout = Screens.swipe(context, recyclerView, errorView);
        return Screens.posts(this, new app.callbacks2.CallbackDispatcher(this, 14), swipeRefreshLayout, recyclerView);
    }
}
