// Stand-in for Smaato's Open Measurement video tracker: there is no measurement SDK, so nothing is tracked.
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

public final class OMVideoViewabilityTracker {
    /** Registers the video view for measurement. */
    public static void a(View view) {
    }
}
