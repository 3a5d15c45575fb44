// Stand-in for Firebase Remote Config's ConfigFetchHandler; FetchResponse is a fetch response
// (none is ever fetched here).
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    private ConfigFetchHandler() {
    }

    public static final class FetchResponse {
    }
}
