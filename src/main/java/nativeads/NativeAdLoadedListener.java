package nativeads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.related.RelatedMuvFragment;

/** Receives RelatedMuvFragment's AdMob native ad (kind 3): kept while the screen lives, else released. */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Object target;
    public final Activity activity;
    public final View rootView;
    public final int kind;

    public NativeAdLoadedListener(Object target, Activity activity, View rootView, int kind) {
        this.target = target;
        this.activity = activity;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        RelatedMuvFragment fragment = (RelatedMuvFragment) target;
        if (activity.isDestroyed() || !fragment.G() || fragment.m) {
            ad.destroy();
            return;
        }
        fragment.nativeAd = ad;
    }
}
