// Stands in for WorkManager's WorkInfo: a request's state and its output data (empty until the
// worker ends).
package androidx.work;

import androidx.work.Data;

public final class WorkInfo {
    public final State state;
    public final Data outputData;

    public WorkInfo(State state, Data output) {
        this.state = state;
        this.outputData = output;
    }

    /** A request's state. */
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        /** True once the work will not run again. */
        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
