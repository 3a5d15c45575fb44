// Stands in for AppCompat's API-level check for the platform LocaleManager.
package locale;

import android.os.Build;

public final class ApiLevel {
    private ApiLevel() {
    }

    /** True where the platform keeps per-app locales (API 33 and up). */
    public static boolean supportsLocaleManager() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
