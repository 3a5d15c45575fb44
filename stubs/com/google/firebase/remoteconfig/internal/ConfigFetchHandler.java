// Stand-in for Firebase Remote Config's ConfigFetchHandler; a_2 is a fetch response
// (none is ever fetched here).
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    private ConfigFetchHandler() {
    }

    public static final class a_2 {
    }
}
