package app.ui.click;

import android.view.View;
import androidx.activity.ActionRunnable;

/**
 * An action a click starts after a short delay, run at most once per click: state 0 idle,
 * 1 scheduled, 2 done. The delayed step is ActionRunnable kind 4, which reports state 2.
 */
public final class ScheduledTask {
    public final Runnable action;
    public final long delayMillis;
    public int state;

    public ScheduledTask(Runnable action, long delayMillis) {
        this.action = action;
        this.delayMillis = delayMillis;
    }

    /** Schedules the action on the clicked view unless it is already scheduled. */
    public static void handleClick(ScheduledTask task, View view) {
        if (task.state == 1) {
            return;
        }
        task.state = 1;
        view.postDelayed(new ActionRunnable(task, 4), task.delayMillis);
    }

    /** Records the new state; reaching 2 (done) runs the action. */
    public void notifyState(int newState) {
        state = newState;
        if (newState == 2) {
            action.run();
        }
    }
}
