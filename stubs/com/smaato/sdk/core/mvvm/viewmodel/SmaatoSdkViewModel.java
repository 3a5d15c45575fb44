// Stand-in for Smaato's ad view model. No ad is shown, so there is no click-through to record.
package com.smaato.sdk.core.mvvm.viewmodel;

public final class SmaatoSdkViewModel {
    /** The ad's click-through link was opened. */
    public void onExecuteCtaLinkSuccess() {
    }
}
