// The search results screen's presenter: the executors its work runs on (background off the UI thread).
package presenters;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Presenter {
    public final AppExecutors executors = new AppExecutors();

    public static final class AppExecutors {
        public final Executor background = Executors.newSingleThreadExecutor();
    }
}
