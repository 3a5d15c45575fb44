package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the screen tests: wait on work, read the next started screen, build a post. */
final class T4 {
    /** Runs the main looper until done holds (at most ~10 s). */
    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Sets remote config values (key, value, ...): the config a fetched RemoteConfig would hold. */
    @SuppressWarnings("unchecked")
    static void config(String... kv) throws Exception {
        java.lang.reflect.Field f = config.RemoteConfig.class.getDeclaredField("values");
        f.setAccessible(true);
        for (int i = 0; i < kv.length; i += 2) ((java.util.Map<String, String>) f.get(config.RemoteConfig.getInstance())).put(kv[i], kv[i + 1]);
    }

    /** An ad event as the ad stand-ins report it: a changed preference under the event's key. */
    static void event(String key) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences p = c.getSharedPreferences(androidx.preference.e_2.a(c), 0);
        p.edit().putBoolean(key, !p.getBoolean(key, false)).commit();
    }

    /** A post bundle (createPostBundle keys) as the screens receive it in "i_bundle". */
    static Intent post(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return new Intent().putExtra("i_bundle", b);
    }
}
