package adcallbacks;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.related.RelatedMuvExoFragment;

/** Receives RelatedMuvExoFragment's AdMob native ad (kind 3): kept while the screen lives, else released. */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Object target;
    public final Activity activity;
    public final View rootView;
    public final int kind;

    public NativeAdLoadedCallback(Object target, Activity activity, View rootView, int kind) {
        this.target = target;
        this.activity = activity;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        RelatedMuvExoFragment fragment = (RelatedMuvExoFragment) target;
        if (activity.isDestroyed() || !fragment.G() || fragment.m) {
            ad.destroy();
            return;
        }
        fragment.nativeAd = ad;
    }
}
