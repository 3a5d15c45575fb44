// Stands in for AndroidX's AndroidViewModel: a view model that keeps the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel {
    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    /** The application this view model belongs to. */
    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
