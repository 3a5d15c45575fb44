// Stand-in for Firebase Messaging's proxy-notification setup. Without Play services there is no
// proxy to delegate notifications to: it only records that the setup ran and completes source.
package messaging;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxyNotificationTask implements Runnable {
    private final Context context;
    private final TaskCompletionSource<Void> source;

    /** delegationEnabled: whether notifications would go to the proxy (there is none). */
    public ProxyNotificationTask(Context context, boolean delegationEnabled, TaskCompletionSource<Void> source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .edit().putBoolean("proxy_notification_initialized", true).apply();
        source.trySetResult(null);
    }
}
