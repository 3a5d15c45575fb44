// Stand-in for Smaato's ad view delegate. No ad is ever shown, so a click on its view opens nothing.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

public final class SmaatoSdkViewDelegate {
    /** Click on the ad view. */
    public static void b(SmaatoSdkViewDelegate delegate, View view) {
    }
}
