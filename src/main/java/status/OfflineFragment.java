package status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks2.MultiCallback;
import feed.FeedSyncFragment;
import lists.Screens;
import androidx.work.WorkManager;

/** A status screen whose offline view shows while its sync work runs. */
public final class OfflineFragment extends Fragment {
    /** Shown while the sync work runs. */
    public View offlineView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        offlineView = Screens.progressView(requireContext());
        return Screens.frame(requireContext(), offlineView);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // MultiCallback kind 14 shows the offline view while the feed sync runs.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(FeedSyncFragment.SYNC_WORK).observe(getViewLifecycleOwner(), new MultiCallback(this, 14));
    }
}
