package app.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import refresh.RefreshFragment;
import util.ActivityUtils2;

/**
 * kind is used both as the value passed to listeners and as the key given to markWorkFinished.
 */
public final class ResultDispatcher implements p1.l_2.a_2,
        androidx.lifecycle.Observer {

    public final Object target;
    public final int kind;

    public ResultDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackInfo info = (PlaybackInfo) target;
        m1.i0_2.c_2 eventListener = (m1.i0_2.c_2) listener;
        m1.n0_2 state = info.a;
        // target must be a PlaybackInfo for the cast above, but only kind reaches the listener.
        eventListener.X(kind);
    }

    @Override
    public final void onChanged(Object object) {
        RefreshFragment fragment = (RefreshFragment) target;
        List<androidx.work.WorkInfo> list = (List<androidx.work.WorkInfo>) object;
        int i10 = RefreshFragment.DEFAULT_POSITION;
        fragment.getClass();
        // Only the first entry is read, and a null or empty list does nothing. Work is marked
        // finished for kind before reloadData, so the reload runs after the mark.
        if (list != null && !list.isEmpty()) {
            androidx.work.WorkInfo configEntry = list.get(0);
            if (!configEntry.state.isFinished()) {
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null && !swipeRefreshLayout.c) {
                    swipeRefreshLayout.postOnAnimationDelayed(new androidx.fragment.app.RefreshIndicatorRunnable(fragment, 22), 150L);
                }
            } else {
                ActivityUtils2.markWorkFinished(fragment.requireContext(), kind, true);
                fragment.reloadData();
            }
        }
    }
}
