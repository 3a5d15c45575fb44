package fragments;

import android.os.Bundle;
import android.view.View;

import app.callbacks2.MultiCallback;
import refresh.RefreshFragment;
import androidx.work.WorkManager;

/**
 * A screen that follows one work (tag in the argument "work_tag"): progress shows while it runs,
 * and its data is reloaded once it is done (MultiCallback kinds 9, 10 and 13 report the states).
 */
public class WorkStateFragment extends RefreshFragment {

    /** The MultiCallback kind that reports this screen's work states. */
    protected int observerKind() {
        return 13;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        String tag = getArguments() == null ? null : getArguments().getString("work_tag");
        if (tag != null) {
            WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(tag).observe(getViewLifecycleOwner(), new MultiCallback(this, observerKind()));
        }
        reloadData();
    }

    /** The work started or runs: progress shows. */
    public void onWorkRunning() {
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }

    /** The work ended: progress hides and the data is shown again. */
    public void onWorkFinished() {
        if (progressView != null) progressView.setVisibility(View.GONE);
        reloadData();
    }

    /** The work waits to run or runs. */
    public void onWorkPending() {
        onWorkRunning();
    }

    /** The work is done. */
    public void onWorkDone() {
        onWorkFinished();
    }
}
