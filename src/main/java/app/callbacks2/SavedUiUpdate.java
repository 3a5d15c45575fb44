/*
 * Runs the delivery of a background read. The loader keeps only a weak reference, so a screen that
 * was collected, or is no longer added, silently drops the rows instead of being updated.
 */
package app.callbacks2;

import java.util.ArrayList;

/** Hands a saved (mode 0) or history (mode 1) read to its screen on the main thread. */
public final class SavedUiUpdate implements Runnable {
    public final Object loader;
    public final ArrayList<?> list;
    public final boolean online;
    public final int mode;

    public SavedUiUpdate(Object loader, ArrayList<?> list, boolean online, int mode) {
        this.loader = loader;
        this.list = list;
        this.online = online;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                SavedFragment fragment = ((SavedFragment.SavedLoader) loader).fragmentRef.get();
                if (fragment != null && fragment.isAdded()) fragment.onLoaded(list, online);
                break;
            }
            // Every mode other than 0 takes this branch, not only 1. A loader that is not a
            // HistoryLoader throws ClassCastException here.
            default: {
                HistoryFragment fragment = ((HistoryFragment.HistoryLoader) loader).fragmentRef.get();
                if (fragment != null && fragment.isAdded()) fragment.onLoaded(list, online);
                break;
            }
        }
    }
}
