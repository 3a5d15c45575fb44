package app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zambianmusicc.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The aapt-made resources reach the app: the track-label formats take the arguments the code passes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void trackFormatsTakeTheCodesArguments() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("1280 × 720", context.getString(R.string.exo_track_resolution, 1280, 720));
        assertEquals("a, b", context.getString(R.string.exo_item_list, "a", "b"));
    }
}
