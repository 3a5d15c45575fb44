package items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** The more-items screen; its progress view follows the load-more work. */
public final class MoreItemsFragment extends Fragment {
    private View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressView = Screens.progressView(e0());
        return Screens.frame(e0(), progressView);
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
