package details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** A details grid of all posts whose header shows while their work runs. */
public final class GridFragment extends Fragment {
    /** The loading header, shown while the work runs. */
    public View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerView = Screens.progressView(requireContext());
        return Screens.posts(this, new app.callbacks2.ActionDispatcher(this, 14), Screens.frame(requireContext(), headerView), null);
    }
}
