package items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** An items screen (all posts) whose header shows while their work runs. */
public final class HeaderFragment extends Fragment {
    /** The loading header, shown while the work runs. */
    public View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerView = Screens.progressView(requireContext());
        return Screens.posts(this, new app.callbacks2.ActionDispatcher(this, 11), Screens.frame(requireContext(), headerView), null);
    }
}
