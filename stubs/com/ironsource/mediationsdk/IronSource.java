// Stand-in for ironSource's IronSource entry point: nothing initialises or loads; loads report
// "no ads to show" to the registered listener, and no rewarded video is ever available.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

public final class IronSource {
    private static LevelPlayRewardedVideoManualListener rewardedVideoListener;

    private IronSource() {
    }

    public enum AD_UNIT {
        REWARDED_VIDEO
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedVideoListener = listener;
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void loadRewardedVideo() {
        LevelPlayRewardedVideoManualListener listener = rewardedVideoListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(IronSourceError.NO_FILL));
        }
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** Takes the (empty) banner off the screen. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
