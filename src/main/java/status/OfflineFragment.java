package status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lists.Screens;

/** A status screen whose offline view shows while its sync work runs. */
public final class OfflineFragment extends Fragment {
    /** Shown while the sync work runs. */
    public View offlineView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        offlineView = Screens.progressView(e0());
        return Screens.frame(e0(), offlineView);
    }
}
