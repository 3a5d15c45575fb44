package app;

import static org.robolectric.Shadows.shadowOf;
import android.app.Fragment;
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

/** Test helpers: host a fragment, idle the main looper until a condition holds (max 10 s), read work. */
final class T3Ui {
    static FragmentActivity host(Fragment f, Bundle args) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        f.setArguments(args);
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    /** The states of the work tagged so, newest first. */
    static List<m_2> work(String tag) {
        List<m_2>[] out = new List[1];
        new r_2<List<m_2>>().k(a0_2.h(RuntimeEnvironment.getApplication()).getWorkInfo(tag), l -> out[0] = l);
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }
}
