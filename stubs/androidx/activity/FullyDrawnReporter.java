// Stands in for AndroidX activity's FullyDrawnReporter: a(reporter) runs the waiting callbacks
// once, when the activity is reported fully drawn.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public final class FullyDrawnReporter {
    private final List<Runnable> onReport = new ArrayList<>();
    private boolean reported;

    /** Adds a callback to run when the activity is reported fully drawn. */
    public synchronized void addOnReportDrawnListener(Runnable callback) {
        if (reported) callback.run(); else onReport.add(callback);
    }

    /** Reports the activity fully drawn: runs each waiting callback once. */
    public static void a(FullyDrawnReporter reporter) {
        List<Runnable> callbacks;
        synchronized (reporter) {
            if (reporter.reported) return;
            reporter.reported = true;
            callbacks = new ArrayList<>(reporter.onReport);
            reporter.onReport.clear();
        }
        for (Runnable r : callbacks) r.run();
    }
}
