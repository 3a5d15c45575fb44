// Stands in for AndroidX's PreferenceManager under its minified name: a(context) is the name of
// the app's default shared preferences.
package androidx.preference;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    /** The default shared preferences' name (getDefaultSharedPreferencesName). */
    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
