package util;

import android.app.Activity;
import android.content.Context;

/** Fullscreen and reward state. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Records the fullscreen state (ads hidden while fullscreen). */
    public static void applyFullscreen(Activity activity, boolean fullscreen) {
        ActivityUtils2.applyFullscreen(activity, fullscreen);
    }

    /** Records that the user earned a rewarded ad's reward ("is_reward_earned"). */
    public static void setRewardEarned(Context context, boolean earned) {
        ActivityUtils2.prefs(context).edit().putBoolean("is_reward_earned", earned).apply();
    }
}
