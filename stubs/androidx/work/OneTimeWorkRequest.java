// Stands in for WorkManager's OneTimeWorkRequest and its Builder.
package androidx.work;

import androidx.work.Worker;

import java.util.Set;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(WorkSpec spec, Set<String> tags) {
        super(spec, tags);
    }

    public static final class Builder extends WorkRequest.Builder<Builder, OneTimeWorkRequest> {
        /**
         * Takes only Worker subclasses, unlike WorkManager, which takes any ListenableWorker.
         */
        public Builder(Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        @Override
        OneTimeWorkRequest build(WorkSpec spec, Set<String> tags) {
            return new OneTimeWorkRequest(spec, tags);
        }
    }
}
