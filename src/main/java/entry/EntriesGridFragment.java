package entry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adapters.GridAdapter;
import lists.Screens;

/** The entries grid: shows each result delivered to its adapter. */
public final class EntriesGridFragment extends Fragment {
    public GridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new GridAdapter();
        return Screens.list(e0(), adapter);
    }
}
