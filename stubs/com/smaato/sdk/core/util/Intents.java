// Stand-in for Smaato's intent helper.
package com.smaato.sdk.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class Intents {
    private Intents() {
    }

    /** Starts the intent's activity; from a non-activity context it gets a new task. */
    public static void a(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
