package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.r_2;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import t4.m_2;
import u4.a0_2;

/** Shared steps of the tests: host a fragment, wait on work, read work states and the next started screen, build a post. */
final class TestSteps {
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

    static FragmentActivity host(Fragment f, Bundle args) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        f.setArguments(args);
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** The states of the work tagged so, newest first. */
    static List<m_2> work(String tag) {
        List<m_2>[] out = new List[1];
        new r_2<List<m_2>>().k(a0_2.h(RuntimeEnvironment.getApplication()).getWorkInfo(tag), l -> out[0] = l);
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }
}
