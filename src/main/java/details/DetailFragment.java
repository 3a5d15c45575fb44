package details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import detailadapter.DetailLoader;
import lists.Screens;

/** The detail screen: shows each result delivered to its loader. */
public final class DetailFragment extends Fragment {
    public DetailLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loader = new DetailLoader();
        return Screens.list(e0(), loader);
    }
}
