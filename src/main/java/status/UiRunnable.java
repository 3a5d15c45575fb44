/*
 * Runs one UI step for a target object, chosen by kind in run(); the target's type must match what
 * that kind casts it to.
 */
package status;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import modules.ModuleGridFragment;
import youtube.YoutubeSearchFragment;

/** UI steps, one per kind: 7 shows the module grid's refresh indicator, 11 shows finished YouTube search results. */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                SwipeRefreshLayout layout = ((ModuleGridFragment) target).swipeRefreshLayout;
                if (layout != null) {
                    layout.setRefreshing(true);
                }
                break;
            }
            // Every kind other than 7 lands here, not only 11, and casts target to
            // YoutubeSearchFragment.
            default: {
                YoutubeSearchFragment fragment = (YoutubeSearchFragment) target;
                // Results are skipped once the fragment is no longer added to an activity.
                if (fragment.isAdded()) {
                    fragment.showResults();
                }
                break;
            }
        }
    }
}
