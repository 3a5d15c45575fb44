package jobs;

import app.callbacks.BackgroundTask;

/**
 * Background step of the entry pages (kind 0, EntryDetailsActivity): when the shown image changes,
 * the activity's entry bundle is rebuilt from that entry's database row, as BackgroundTask kind 0 does.
 */
public final class EntryRunnable implements Runnable {
    public final int id;
    public final int kind;
    public final Object target;

    public EntryRunnable(int id, int kind, Object target) {
        this.id = id;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        new BackgroundTask(id, kind, target).run();
    }
}
