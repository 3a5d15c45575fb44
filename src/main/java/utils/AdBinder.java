package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.zambianmusicc.app.R;

import util.ActivityUtils2;

/**
 * Loads the related list's ads into their slots. The ad networks here are stand-ins that fill
 * nothing (AdMob's only when a test asks): the slot's placeholder is hidden and nothing is attached.
 */
public final class AdBinder {
    private AdBinder() {
    }

    public static void loadStartAppNative(Activity activity, View rootView, StartAppNativeAd ad) {
        hide(rootView, R.id.nativeAdPlaceholder);
    }

    /**
     * Loads the AdMob native ad of builder. Its events are written as preference events
     * (on_native_ad_loaded, _failed, _clicked, _enter_fullscreen and _exit_fullscreen for the screen
     * it opens); a failed load hides the placeholder.
     */
    public static void loadAdmobNative(Activity activity, AdLoader.Builder builder) {
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ActivityUtils2.notifyEvent(activity, "on_native_ad_loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                hide(activity.findViewById(android.R.id.content), R.id.nativeAdPlaceholder);
                ActivityUtils2.notifyEvent(activity, "on_native_ad_failed");
            }

            @Override
            public void onAdClicked() {
                ActivityUtils2.notifyEvent(activity, "on_native_ad_clicked");
            }

            @Override
            public void onAdOpened() {
                ActivityUtils2.notifyEvent(activity, "on_native_ad_enter_fullscreen");
            }

            @Override
            public void onAdClosed() {
                ActivityUtils2.notifyEvent(activity, "on_native_ad_exit_fullscreen");
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public static void loadFacebookNative(Activity activity, View rootView, NativeAd ad) {
        hide(rootView, R.id.nativeAdPlaceholder);
    }

    public static void loadStartAppRectangle(Activity activity, View rootView, Mrec ad) {
        hide(rootView, R.id.bannerRectPlaceholder);
    }

    public static void loadIronSourceRectangle(Activity activity, View rootView, IronSourceBannerLayout ad, String adUnitId) {
        hide(rootView, R.id.bannerRectPlaceholder);
    }

    public static void loadAdmobRectangle(Context context, View rootView, com.google.android.gms.ads.AdView ad, String adUnitId) {
        hide(rootView, R.id.bannerRectPlaceholder);
    }

    public static void loadFacebookRectangle(Context context, View rootView, AdView ad) {
        hide(rootView, R.id.bannerRectPlaceholder);
    }

    /** No fill: the placeholder with this id under root (if any) is hidden. */
    private static void hide(View root, int id) {
        View slot = root == null ? null : root.findViewById(id);
        if (slot != null) {
            slot.setVisibility(View.GONE);
        }
    }
}
