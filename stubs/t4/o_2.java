// Stands in for WorkManager's WorkRequest: a worker class with its input data and tags; its
// builder a_2 takes tags (a) and builds (b).
package t4;

import androidx.work.Data;
import androidx.work.Worker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class o_2 {
    /** The request's id. */
    public final UUID a;
    /** The worker class and input. */
    public final Spec b;
    /** The tags the request's state can be followed under. */
    public final Set<String> c;

    o_2(Spec spec, Set<String> tags) {
        this.a = UUID.randomUUID();
        this.b = spec;
        this.c = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    /** The worker to run and the data it gets. */
    public static final class Spec {
        public final Class<? extends Worker> c;
        /** The input data. */
        public Data e = Data.EMPTY;
        /** The repeat interval in ms of periodic work (intervalDuration); 0 runs once. */
        public long interval;

        Spec(Class<? extends Worker> workerClass) {
            this.c = workerClass;
        }

        Spec copy() {
            Spec s = new Spec(c);
            s.e = e;
            s.interval = interval;
            return s;
        }
    }

    /** Builds a request. */
    public abstract static class a_2<B extends a_2<B, W>, W extends o_2> {
        /** The spec being built; callers set its input (b.e). */
        public final Spec b;
        final LinkedHashSet<String> tags = new LinkedHashSet<>();

        a_2(Class<? extends Worker> workerClass) {
            this.b = new Spec(workerClass);
            tags.add(workerClass.getName());
        }

        /** Adds a tag (addTag). */
        @SuppressWarnings("unchecked")
        public final B a(String tag) {
            tags.add(tag);
            return (B) this;
        }

        /** Builds the request (build). */
        public final W b() {
            return build(b.copy(), tags);
        }

        abstract W build(Spec spec, Set<String> tags);
    }
}
