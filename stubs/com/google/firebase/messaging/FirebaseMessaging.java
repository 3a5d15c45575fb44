// Stand-in for Firebase Messaging: no messaging service is reachable here, so there is no token
// and auto-init (token fetch and topic sync) is off.
package com.google.firebase.messaging;

import android.content.Context;

import java.io.IOException;

public final class FirebaseMessaging {
    /** The token store; none is made, since no token is ever fetched. */
    public static Store n;

    public final Context d;

    public FirebaseMessaging(Context context) {
        this.d = context;
    }

    /** Fetches the registration token: the service is not available. */
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /** Whether auto-init is on. */
    public boolean e() {
        return false;
    }
}
