// Stands in for AndroidX's AndroidViewModel under its minified name: a view model that keeps the
// Application; c() returns it.
package androidx.lifecycle;

import android.app.Application;

public class a_2 {
    private final Application application;

    public a_2(Application application) {
        this.application = application;
    }

    /** The application this view model belongs to. */
    @SuppressWarnings("unchecked")
    public <T extends Application> T c() {
        return (T) application;
    }
}
