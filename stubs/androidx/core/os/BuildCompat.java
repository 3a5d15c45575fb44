// Stands in for AndroidX core's BuildCompat: the API-level check for the platform LocaleManager.
package androidx.core.os;

import android.os.Build;

public final class BuildCompat {
    private BuildCompat() {
    }

    /** True where the platform keeps per-app locales (API 33 and up). */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
