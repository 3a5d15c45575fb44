/*
 * Runs one delayed UI step on target, choosing the step by kind and casting target to the screen
 * type that kind expects. A kind paired with the wrong target type throws ClassCastException
 * inside run. Failed lists and pending entries go through the shared DelayedUiRunnable helpers.
 */
package androidx.appcompat.widget;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;

import fragments.WorkStateFragment;
import mub.MubPostsFragment;

/**
 * Delayed UI steps, one per kind: 19 a module page that could not be prepared, 20/21 a failed
 * work list, 22 hides and 25 shows a refresh indicator, 28 the entry kept while an interstitial
 * showed.
 */
public final class WorkUiRunnable implements Runnable {
    /**
     * Cast per kind in run, so the screen stored here must match kind.
     */
    public final Object target;
    public final int kind;

    public WorkUiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                ModuleWebViewActivity activity = (ModuleWebViewActivity) target;
                // Skips the toast once the activity is finishing or destroyed.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 20:
            case 21:
                // showLoadError does nothing when the fragment is no longer added.
                DelayedUiRunnable.showLoadError((WorkStateFragment) target);
                break;
            case 22: {
                SwipeRefreshLayout layout = ((lists.StaggeredListFragment) target).swipeRefreshLayout;
                // The layout may be null before the view exists or after it is gone, and then
                // nothing happens.
                if (layout != null) {
                    layout.setRefreshing(false);
                }
                break;
            }
            case 25: {
                SwipeRefreshLayout layout = ((MubPostsFragment) target).swipeRefreshLayout;
                if (layout != null) {
                    layout.setRefreshing(true);
                }
                break;
            }
            // Catches every kind not listed above, such as 28.
            default: {
                app.pages.ContentPageFragment fragment = (app.pages.ContentPageFragment) target;
                DelayedUiRunnable.openPending(fragment, fragment.pendingExtras);
                // Cleared so a later run cannot open the same entry again; openPending ignores
                // null or empty extras.
                fragment.pendingExtras = null;
                break;
            }
        }
    }
}
