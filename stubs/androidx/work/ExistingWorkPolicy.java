// Stands in for WorkManager's ExistingWorkPolicy: what enqueueing under a taken unique name does.
package androidx.work;

public enum ExistingWorkPolicy {
    /** Cancels the pending or running work under the name and enqueues the new request. */
    REPLACE,
    /** Leaves unfinished work under the name alone and drops the new request. */
    KEEP
}
