package gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.ui.view.AutoFitGridRecyclerView;

import lists.Screens;

/** The gallery grid screen: all posts; its refresh indicator and error view follow their work. */
public final class GalleryFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public AutoFitGridRecyclerView recyclerView;
    /** Replaces the list when the work fails; its error_msg text says why. */
    public View errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        recyclerView = new AutoFitGridRecyclerView(context);
        errorView = Screens.errorView(context);
        swipeRefresh = Screens.swipe(context, recyclerView, errorView);
        return Screens.posts(this, new app.callbacks2.DispatchCallback(this, 20), swipeRefresh, recyclerView);
    }
}
