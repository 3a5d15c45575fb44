package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** A gallery list screen whose loading view follows the gallery's work. */
public final class GalleryListFragment extends Fragment {
    /** Shown while the work runs. */
    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingView = Screens.progressView(e0());
        return Screens.frame(e0(), loadingView);
    }
}
