package tasks;

import app.callbacks2.StreamActivity;

/** Delayed step of a web player (kind 11): checks the stream page again. */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((StreamActivity) target).checkStream();
    }
}
