// Stand-in for Firebase Messaging's topic syncer: topic (un)subscriptions wait in pendingStore.
// The messaging service is not available, so a sync leaves them pending.
package pushsync;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TopicSyncer {
    public final Queue<String> pendingStore = new ConcurrentLinkedQueue<>();
    public boolean syncInProgress;

    /** Starts a sync after delaySeconds: nothing can be sent, so nothing changes. */
    public void startSync(long delaySeconds) {
    }
}
