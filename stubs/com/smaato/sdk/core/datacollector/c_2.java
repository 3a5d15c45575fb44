// Stand-in for Smaato's minified device-data collector: a holds the context it reads from.
package com.smaato.sdk.core.datacollector;

import android.content.Context;

public final class c_2 {
    public final Context a;

    public c_2(Context context) {
        this.a = context;
    }
}
