package app;

import static org.junit.Assert.assertTrue;
import android.content.Context;
import androidx.activity.g;
import com.google.firebase.messaging.FirebaseMessaging;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group 14: the notification proxy setup. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    final Context app = RuntimeEnvironment.getApplication();

    /** The proxy notification setup runs and records it. */
    @Test
    public void proxyNotificationSetupRecordsItsRun() {
        new g(new FirebaseMessaging(app), 10).run();
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", 0)
                .getBoolean("proxy_notification_initialized", false));
    }
}
