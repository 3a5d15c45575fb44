// Stand-in for Smaato's Open Measurement web view tracker: there is no measurement SDK, so nothing is tracked.
package com.smaato.sdk.core.openmeasurement;

import android.webkit.WebView;

public final class OMWebViewViewabilityTracker {
    /** Registers the ad web view for measurement. */
    public static void b(WebView view) {
    }
}
