package app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.SharedPreferences;
import android.os.*;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.*;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helpers: hosting, settings, bounded waits. */
final class Host {
    static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    static <T extends Fragment> T show(T f, Bundle args) {
        f.setArguments(args);
        activity().getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return f;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Sets a remote-config value (it has no setter). */
    @SuppressWarnings("unchecked")
    static void config(String key, String value) throws Exception {
        Field f = config.RemoteConfig.class.getDeclaredField("values");
        f.setAccessible(true);
        ((Map<String, String>) f.get(config.RemoteConfig.getInstance())).put(key, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
