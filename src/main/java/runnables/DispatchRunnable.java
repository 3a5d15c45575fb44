/*
 * Runnable that switches on the refresh indicator of the gallery screen it holds, choosing which
 * screen type to read by kind.
 */
package runnables;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** UI steps of the galleries: 16 (GalleryFragment) and 18 (GalleryStaggeredFragment) show the refresh indicator. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SwipeRefreshLayout layout;
        switch (kind) {
            case 16:
                layout = ((gallery.GalleryFragment) target).swipeRefresh;
                break;
            // Any kind other than 16 casts target to GalleryStaggeredFragment.
            default:
                layout = ((gallery.GalleryStaggeredFragment) target).swipeRefresh;
                break;
        }
        // A screen whose layout is still null is left alone.
        if (layout != null) {
            layout.setRefreshing(true);
        }
    }
}
