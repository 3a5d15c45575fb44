// Stands in for AndroidX's Preference: a settings row whose click goes to its d_2 listener.
package androidx.preference;

import android.content.Context;

public class Preference {
    private final Context context;
    private d_2 clickListener;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOnPreferenceClickListener(d_2 listener) {
        this.clickListener = listener;
    }

    /** Handles a click on the row: tells the click listener. */
    public void performClick() {
        if (clickListener != null) clickListener.c(this);
    }

    /** Hears clicks on a preference (OnPreferenceClickListener). */
    public interface d_2 {
        void c(Preference preference);
    }
}
