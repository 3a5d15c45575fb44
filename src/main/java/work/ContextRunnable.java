package work;

import android.content.Context;

import com.zambianmusicc.app.MyApplication;

import app.records.UsageRecord;

/** Background step (kind 3) run with the application context: records the entry just shown in the history. */
public final class ContextRunnable implements Runnable {
    public final int id;
    public final int kind;
    public final Object target;

    public ContextRunnable(int id, int kind, Object target) {
        this.id = id;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Context context = (Context) target;
        try {
            UsageRecord record = new UsageRecord();
            record.key = String.valueOf(id);
            record.type = kind;
            record.timestamp = System.currentTimeMillis();
            record.updatedAt = record.timestamp;
            ((MyApplication) context.getApplicationContext()).getAppContainer().database.historyDao().insert(record);
        } catch (Exception ignored) {
            // A failed write leaves the history as it was.
        }
    }
}
