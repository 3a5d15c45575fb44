// Stand-in for Google data transport's work initializer: schedules an upload for every context
// that has stored events.
package scheduling;

import transport.TransportContext;

public final class StoreScheduler {
    public final EventStore eventStore;
    public final Scheduler scheduler;

    public StoreScheduler(EventStore eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    public interface EventStore {
        Iterable<TransportContext> loadContexts();
    }

    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }
}
