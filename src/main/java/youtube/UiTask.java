package youtube;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import modules.ModuleGridFragment;

/** UI step of the module grid (kind 1): hides the refresh indicator once its work ended. */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SwipeRefreshLayout layout = ((ModuleGridFragment) target).swipeRefreshLayout;
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
}
