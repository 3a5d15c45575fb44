package feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks2.DispatchCallback;
import lists.Screens;
import u4.a0_2;
import viewmodels.WorkInfoSource;

/** A feed list screen whose loading view follows the feed's work. */
public final class ListFragment extends Fragment {
    /** Shown while the work runs. */
    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingView = Screens.progressView(e0());
        return Screens.frame(e0(), loadingView);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        new WorkInfoSource(a0_2.h(e0())).getWorkInfo(FeedSyncFragment.SYNC_WORK).observe(D(), new DispatchCallback(this, 18));
    }
}
