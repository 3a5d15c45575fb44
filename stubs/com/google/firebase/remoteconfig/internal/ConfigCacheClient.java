// Stand-in for Firebase Remote Config's ConfigCacheClient: c is the cached container
// task and b the storage behind it (b.a() clears it). Nothing is ever fetched here, so both
// hold no container.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public Task<ConfigContainer> c = Tasks.forResult(null);
    public final Storage b = new Storage();

    public static final class Storage {
        /** Clears the stored configs; none are ever stored on this device. */
        public void a() {
        }
    }
}
