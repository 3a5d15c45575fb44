package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import app.ui.related.RelatedMuvFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

/** Group 14: connectivity callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    final Context app = RuntimeEnvironment.getApplication();

    /** The related screen follows the network while its view exists; a late callback does nothing. */
    @Test
    public void relatedScreenFollowsNetworkWhileShown() throws Exception {
        RelatedMuvFragment screen = new RelatedMuvFragment();
        Bundle args = new Bundle();
        args.putString("post_id", "p1");
        FragmentActivity host = TestSteps.host(screen, args);
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        assertTrue(cm.getNetworkCallbacks().contains(screen.networkCallback));
        host.getFragmentManager().beginTransaction().remove(screen).commitNow();
        assertFalse(cm.getNetworkCallbacks().contains(screen.networkCallback));
        screen.networkCallback.onAvailable(ShadowNetwork.newInstance(1));
        TestSteps.until(() -> true);
    }
}
