package config;

import androidx.work.Data;

import t4.m_2;

/** A work request's info (state and output data) as the list screens read it. */
public final class ConfigEntry {
    public final State state;
    public final Data values;

    /** The same info as the work manager's t4.m_2. */
    public ConfigEntry(m_2 info) {
        this.state = State.valueOf(info.b.name());
        this.values = info.c;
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
