// Stands in for AndroidX's ProfileInstallerInitializer: no baseline profile is installed here;
// b_2.a(looper) gives the main-thread Handler its delayed install step is posted on.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public final class ProfileInstallerInitializer {

    /** Handler helpers for API 28 and up. */
    public static final class b_2 {
        private b_2() {
        }

        /** An asynchronous Handler on looper (Handler.createAsync). */
        public static Handler a(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
