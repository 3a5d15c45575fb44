package music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** The music screen: all posts; its progress view follows their work. */
public final class MusicFragment extends Fragment {
    private View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressView = Screens.progressView(requireContext());
        return Screens.posts(this, new app.callbacks2.DispatchCallback(this, 23), Screens.frame(requireContext(), progressView), null);
    }

    /** Shows the progress view while the work runs. */
    public void showLoading() {
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
    }

    /** Hides the progress view once the work is done. */
    public void hideLoading() {
        if (progressView != null) progressView.setVisibility(View.GONE);
    }
}
