// Stands in for WorkManager (WorkManagerImpl): h(context) is the app's instance; a(name, policy,
// request).p() enqueues unique work, where KEEP leaves unfinished work under the name alone and
// REPLACE cancels it; each request's Worker runs on a background executor with its input data
// (periodic work again after its interval), and getWorkInfo(tag) follows the state of the work
// tagged so.
package u4;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import t4.c_2;
import t4.i_2;
import t4.m_2;
import t4.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class a0_2 {
    /** Delay before a worker that asked to retry runs again (WorkManager's default backoff). */
    public static final long RETRY_DELAY_MS = 30_000L;
    // Each application's own manager, so that a call made for an earlier one (a view of an
    // earlier test's screen) neither replaces nor stops the current one's work and followers.
    private static final Map<Context, a0_2> instances = new HashMap<>();

    private final Context context;
    private final ScheduledExecutorService executor;
    // Current work under each unique name, all work in enqueue order, and the state followers by tag.
    private final Map<String, Work> unique = new HashMap<>();
    private final List<Work> all = new ArrayList<>();
    private final Map<String, MediatorLiveData<List<m_2>>> byTag = new HashMap<>();

    private a0_2(Context context) {
        this.context = context;
        this.executor = Executors.newScheduledThreadPool(4, r -> {
            Thread t = new Thread(r, "work-stand-in");
            t.setDaemon(true);
            return t;
        });
    }

    /** The work manager of the application that context belongs to (getInstance). */
    public static synchronized a0_2 h(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), a0_2::new);
    }

    /** Prepares request as the unique work called name (beginUniqueWork); p() enqueues it. */
    public a_2 a(String name, c_2 policy, i_2 request) {
        return new a_2(this, name, policy, request);
    }

    /** The states of the work tagged tag, newest first (getWorkInfosByTagLiveData). */
    public synchronized MediatorLiveData<List<m_2>> getWorkInfo(String tag) {
        MediatorLiveData<List<m_2>> data = byTag.get(tag);
        if (data == null) {
            data = new MediatorLiveData<>();
            byTag.put(tag, data);
            data.postValue(infosFor(tag));
        }
        return data;
    }

    /** Unique work ready to enqueue (WorkContinuation). */
    public static final class a_2 {
        private final a0_2 manager;
        private final String name;
        private final c_2 policy;
        private final i_2 request;

        a_2(a0_2 manager, String name, c_2 policy, i_2 request) {
            this.manager = manager;
            this.name = name;
            this.policy = policy;
            this.request = request;
        }

        /** Enqueues the work (enqueue). */
        public void p() {
            manager.enqueueUnique(name, policy, request);
        }
    }

    // One enqueued request and where it stands.
    private static final class Work {
        final o_2 request;
        volatile m_2.a_2 state = m_2.a_2.ENQUEUED;
        volatile Data output = Data.EMPTY;
        volatile Worker worker;

        Work(o_2 request) {
            this.request = request;
        }
    }

    synchronized void enqueueUnique(String name, c_2 policy, o_2 request) {
        Work current = unique.get(name);
        if (current != null && !current.state.a()) {
            if (policy == c_2.KEEP) return;
            cancel(current);
        }
        Work work = new Work(request);
        unique.put(name, work);
        all.add(work);
        publish(work);
        executor.execute(() -> run(work));
    }

    private void cancel(Work work) {
        work.state = m_2.a_2.CANCELLED;
        Worker running = work.worker;
        if (running != null) running.stop();
        publish(work);
    }

    private void run(Work work) {
        Worker worker;
        synchronized (this) {
            if (work.state != m_2.a_2.ENQUEUED) return;
            work.state = m_2.a_2.RUNNING;
            try {
                worker = work.request.b.c
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(work.request.a, work.request.b.e, work.request.c));
            } catch (ReflectiveOperationException e) {
                work.state = m_2.a_2.FAILED;
                publish(work);
                return;
            }
            work.worker = worker;
            publish(work);
        }
        Worker.Result result;
        try {
            result = worker.doWork();
        } catch (RuntimeException e) {
            result = Worker.Result.failure();
        }
        synchronized (this) {
            work.worker = null;
            if (work.state != m_2.a_2.RUNNING) return; // cancelled meanwhile: its result is dropped
            // A retry runs again after the backoff, periodic work after its interval.
            long again = result != null && result.kind == Worker.Result.RETRY ? RETRY_DELAY_MS : work.request.b.interval;
            if (again > 0) {
                work.state = m_2.a_2.ENQUEUED;
                publish(work);
                executor.schedule(() -> run(work), again, TimeUnit.MILLISECONDS);
                return;
            }
            boolean ok = result != null && result.kind == Worker.Result.SUCCESS;
            work.output = result == null ? Data.EMPTY : result.output;
            work.state = ok ? m_2.a_2.SUCCEEDED : m_2.a_2.FAILED;
            publish(work);
        }
    }

    // Posts the new states to the followers of each of the work's tags.
    private void publish(Work work) {
        for (String tag : work.request.c) {
            MediatorLiveData<List<m_2>> data = byTag.get(tag);
            if (data != null) data.postValue(infosFor(tag));
        }
    }

    private List<m_2> infosFor(String tag) {
        List<m_2> infos = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Work w = all.get(i);
            if (w.request.c.contains(tag)) infos.add(new m_2(w.state, w.output));
        }
        return infos;
    }
}
