// Stands in for AndroidX's PreferenceManager: the name of the app's default shared preferences.
package androidx.preference;

import android.content.Context;

public final class PreferenceManager {
    private PreferenceManager() {
    }

    /** The default shared preferences' name. */
    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
