package util;

import android.content.Context;

/** Whether an ad may show. */
public final class AdUtils {
    private AdUtils() {
    }

    public static boolean isAdAllowed(Context context) {
        return !ActivityUtils2.shouldHideAds(context);
    }
}
