package categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** The category list screen; its progress view follows the categories' work. */
public final class CategoryListFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    /** Shown while the work runs. */
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressView = Screens.progressView(e0());
        return Screens.frame(e0(), progressView);
    }
}
