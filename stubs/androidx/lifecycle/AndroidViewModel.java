// Stands in for AndroidX's AndroidViewModel under its real name: the same as the minified a_2.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends a_2 {
    public AndroidViewModel(Application application) {
        super(application);
    }

    /** The application this view model belongs to. */
    public <T extends Application> T getApplication() {
        return c();
    }
}
