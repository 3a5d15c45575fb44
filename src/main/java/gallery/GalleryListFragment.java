package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** The gallery list screen: all posts; its loading view follows their work. */
public final class GalleryListFragment extends Fragment {
    /** Shown while the work runs. */
    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingView = Screens.progressView(requireContext());
        return Screens.posts(this, new app.callbacks2.DispatchCallback(this, 22), Screens.frame(requireContext(), loadingView), null);
    }
}
