// Stand-in for Google data transport's EventStore: h() cleans it up and gives the
// number of events removed.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int h();
}
