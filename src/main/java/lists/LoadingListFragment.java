package lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** A list of all posts whose progress view follows their work. */
public final class LoadingListFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    /** Shown while the work runs. */
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressView = Screens.progressView(requireContext());
        return Screens.posts(this, new app.callbacks2.CallbackDispatcher(this, 15), Screens.frame(requireContext(), progressView), null);
    }
}
