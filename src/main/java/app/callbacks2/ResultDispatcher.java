/*
 * Pairs a target with an integer kind for two callbacks. A player listener event passes kind on,
 * and a work-status observer shows a refresh indicator while work runs and, once it finishes,
 * records completion under kind and reloads the fragment.
 */
package app.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import refresh.RefreshFragment;
import util.ActivityUtils2;
import androidx.work.WorkInfo;
import androidx.fragment.app.RefreshIndicatorRunnable;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;

public final class ResultDispatcher implements ListenerSet.Event,
        androidx.lifecycle.Observer {

    public final Object target;
    /**
     * Serves both callbacks: it is the value sent to the listener in invoke and the value passed
     * to markWorkFinished in onChanged.
     */
    public final int kind;

    public ResultDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackInfo info = (PlaybackInfo) target;
        Player.Listener eventListener = (Player.Listener) listener;
        Timeline state = info.a;
        // target must be a PlaybackInfo for the cast above, but only kind reaches the listener.
        eventListener.X(kind);
    }

    @Override
    public final void onChanged(Object object) {
        RefreshFragment fragment = (RefreshFragment) target;
        List<WorkInfo> list = (List<WorkInfo>) object;
        int i10 = RefreshFragment.DEFAULT_POSITION;
        fragment.getClass();
        // Only the first WorkInfo is examined, and a null or empty list does nothing. While
        // running, the indicator is posted after 150 ms only when the layout's c flag is false.
        if (list != null && !list.isEmpty()) {
            WorkInfo configEntry = list.get(0);
            if (!configEntry.state.isFinished()) {
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null && !swipeRefreshLayout.c) {
                    swipeRefreshLayout.postOnAnimationDelayed(new RefreshIndicatorRunnable(fragment, 22), 150L);
                }
            } else {
                // Runs for any finished state, including failure and cancellation. Completion is
                // recorded before reloadData, so the reload always follows the write.
                ActivityUtils2.markWorkFinished(fragment.requireContext(), kind, true);
                fragment.reloadData();
            }
        }
    }
}
