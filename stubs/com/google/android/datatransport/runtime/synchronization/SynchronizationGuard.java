// Stand-in for Google data transport's SynchronizationGuard; CriticalSection is the work done
// while holding it.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
