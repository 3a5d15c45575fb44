/*
 * Hands a loaded native ad to the related screen that asked for it, storing it in that fragment's
 * nativeAd field while the activity lives and the fragment is added and not being removed;
 * otherwise the ad is destroyed at once.
 */
package adcallbacks;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.related.RelatedMuvExoFragment;
import app.ui.related.RelatedMuvFragment;

/**
 * Receives a related screen's AdMob native ad (kind 3): kept while the screen lives, else
 * released. The target is a RelatedMuvExoFragment or a RelatedMuvFragment.
 */
public class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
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
        // target must be a Fragment, or this cast throws ClassCastException.
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
        // A gone screen cannot show the ad, so it is destroyed rather than stored; any target that
        // is not a RelatedMuvExoFragment is cast to RelatedMuvFragment.
        if (activity.isDestroyed() || !fragment.isAdded() || fragment.mRemoving) {
            ad.destroy();
        } else if (target instanceof RelatedMuvExoFragment) {
            ((RelatedMuvExoFragment) target).nativeAd = ad;
        } else {
            ((RelatedMuvFragment) target).nativeAd = ad;
        }
    }
}
