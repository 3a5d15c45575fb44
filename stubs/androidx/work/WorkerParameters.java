// Stands in for WorkManager's WorkerParameters: what a worker is started with.
package androidx.work;

import java.util.Set;
import java.util.UUID;

public final class WorkerParameters {
    final UUID id;
    final Data inputData;
    final Set<String> tags;

    public WorkerParameters(UUID id, Data inputData, Set<String> tags) {
        this.id = id;
        this.inputData = inputData;
        this.tags = tags;
    }
}
