// Stands in for WorkManager's WorkRequest: a worker class with its input data and tags.
package androidx.work;

import androidx.work.Data;
import androidx.work.Worker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    /** The request's id. */
    public final UUID id;
    /** The worker class and input. */
    public final WorkSpec workSpec;
    /** The tags the request's state can be followed under. */
    public final Set<String> tags;

    WorkRequest(WorkSpec spec, Set<String> tags) {
        this.id = UUID.randomUUID();
        this.workSpec = spec;
        this.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    /** The worker to run and the data it gets. */
    public static final class WorkSpec {
        public final Class<? extends Worker> workerClass;
        /** The input data. */
        public Data input = Data.EMPTY;
        /** The repeat interval in ms of periodic work; 0 runs once. */
        public long intervalDuration;

        WorkSpec(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        WorkSpec copy() {
            WorkSpec s = new WorkSpec(workerClass);
            s.input = input;
            s.intervalDuration = intervalDuration;
            return s;
        }
    }

    /** Builds a request. */
    public abstract static class Builder<B extends Builder<B, W>, W extends WorkRequest> {
        /** The spec being built; callers set its input (workSpec.input). */
        public final WorkSpec workSpec;
        final LinkedHashSet<String> tags = new LinkedHashSet<>();

        Builder(Class<? extends Worker> workerClass) {
            this.workSpec = new WorkSpec(workerClass);
            tags.add(workerClass.getName());
        }

        @SuppressWarnings("unchecked")
        public final B addTag(String tag) {
            tags.add(tag);
            return (B) this;
        }

        /** Builds the request. */
        public final W build() {
            return build(workSpec.copy(), tags);
        }

        abstract W build(WorkSpec spec, Set<String> tags);
    }
}
