// Stand-in for Google data transport's SynchronizationGuard; a_2 is the work done
// while holding it.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface a_2<T> {
        T execute();
    }
}
