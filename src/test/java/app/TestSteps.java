package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.StartActivity;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.ui.activities.MyMainActivity;

import config.RemoteConfig;
import localserver.LocalServer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

/** Shared steps of the tests: start the app on the server stand-in, tap, wait on work, read work states and the next started screen. */
final class TestSteps {
    /** Runs the main looper, its clock going on with the real one, until done holds (at most ~10 s). */
    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The server stand-in and the main screen of the last start. */
    static LocalServer server;
    static ActivityController<MyMainActivity> main;

    /**
     * The app as a user starts it: LocalServer serving the start data (app/start.json) and then
     * edits (path, JSON value, ...), the app's server setting pointed at it, the launcher run until it
     * opens the main screen, which is returned once the remote settings are in.
     */
    static MyMainActivity start(String... edits) throws Exception {
        JSONObject data = new JSONObject(new String(TestSteps.class.getResourceAsStream("start.json").readAllBytes(), StandardCharsets.UTF_8));
        for (int i = 0; i < edits.length; i += 2) data.put(edits[i], new JSONTokener(edits[i + 1]).nextValue());
        server = LocalServer.start();
        server.serve(data.toString());
        Application app = RuntimeEnvironment.getApplication();
        ServerSettings.prefs(app).edit().putString("api_base_url", server.baseUrl()).commit();
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        JSONObject config = new JSONObject(data.toString().replace("{base}", server.baseUrl())).getJSONObject("/config");
        until(() -> {
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!RemoteConfig.getInstance().getString(key).equals(String.valueOf(config.opt(key)))) return false;
            }
            return true;
        });
        main = Robolectric.buildActivity(MyMainActivity.class, next[0]).setup();
        return main.get();
    }

    /** The visible view of the activity that shows just this text, else the first that shows it, or null. */
    static View shows(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        for (View v : found) if (((TextView) v).getText().toString().equalsIgnoreCase(text)) return v;
        return found.isEmpty() ? null : found.get(0);
    }

    /** Waits until the activity shows this text, then taps it. */
    static void tap(Activity activity, String text) throws InterruptedException {
        until(() -> shows(activity, text) != null);
        shows(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the main screen shows in its content area. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getFragmentManager().findFragmentById(R.id.content);
    }



    /** The states of the work tagged so, newest first. */
    static List<WorkInfo> work(String tag) {
        List<WorkInfo>[] out = new List[1];
        new MediatorLiveData<List<WorkInfo>>().addSource(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTagLiveData(tag), l -> out[0] = l);
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }
}
