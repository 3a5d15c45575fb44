package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.zambianmusicc.app.R;

/**
 * Binds a loaded ad into the related list's slots. The ad networks here are stand-ins that never
 * fill, so each load ends as "no ad": the slot's placeholder is hidden and nothing is attached.
 */
public final class AdBinder {
    private AdBinder() {
    }

    public static void loadStartAppNative(Activity activity, View rootView, StartAppNativeAd ad) {
        hide(rootView, R.id.nativeAdPlaceholder);
    }

    public static void loadAdmobNative(Activity activity, AdLoader.Builder builder) {
        hide(activity.findViewById(android.R.id.content), R.id.nativeAdPlaceholder);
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
