// Stand-in for Firebase Remote Config's minified fetch handler; a_2 is a fetch response
// (none is ever fetched here).
package com.google.firebase.remoteconfig.internal;

public final class b_2 {
    private b_2() {
    }

    public static final class a_2 {
    }
}
