package config;

import androidx.work.Data;

import androidx.work.WorkInfo;

/** A work request's info (state and output data) as the list screens read it. */
public final class ConfigEntry {
    public final State state;
    public final Data values;

    /** The same info as the work manager's WorkInfo. */
    public ConfigEntry(WorkInfo info) {
        this.state = State.valueOf(info.state.name());
        this.values = info.outputData;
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
