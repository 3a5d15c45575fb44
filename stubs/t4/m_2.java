// Stands in for WorkManager's WorkInfo: a request's state (b; b.a() when finished) and its
// output data (c, empty until the worker ends).
package t4;

import androidx.work.Data;

public final class m_2 {
    public final a_2 b;
    public final Data c;

    public m_2(a_2 state, Data output) {
        this.b = state;
        this.c = output;
    }

    /** A request's state (WorkInfo.State). */
    public enum a_2 {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        /** True once the work will not run again (isFinished). */
        public boolean a() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
