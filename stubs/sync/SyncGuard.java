// Stand-in for Google data transport's SynchronizationGuard; CriticalSection is the work done
// while holding it.
package sync;

public interface SyncGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
