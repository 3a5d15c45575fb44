// Stand-in for Smaato's version-keyed resource cache.
package com.smaato.sdk.core.dnsbasedresource;

import java.util.Map;

public final class VersionBasedDnsResourceCache {
    private VersionBasedDnsResourceCache() {
    }

    /** Whether a cached record is of the given version. */
    public static boolean a(String version, Map record) {
        return version != null && version.equals(record.get("version"));
    }
}
