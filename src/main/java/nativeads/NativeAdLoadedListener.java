package nativeads;

import android.app.Activity;
import android.view.View;

import adcallbacks.NativeAdLoadedCallback;

/** The name RelatedMuvFragment gives the native ad callback; it works as NativeAdLoadedCallback. */
public final class NativeAdLoadedListener extends NativeAdLoadedCallback {
    public NativeAdLoadedListener(Object target, Activity activity, View rootView, int kind) {
        super(target, activity, rootView, kind);
    }
}
