// Stands in for WorkManager: getInstance(context) is the app's instance; beginUniqueWork(name,
// policy, request).enqueue() enqueues unique work, where KEEP leaves unfinished work under the name alone and
// REPLACE cancels it; each request's Worker runs on a background executor with its input data
// (periodic work again after its interval), and getWorkInfosByTagLiveData(tag) follows the state of the work
// tagged so.
package androidx.work;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    /** Delay before a worker that asked to retry runs again (WorkManager's default backoff). */
    public static final long RETRY_DELAY_MS = 30_000L;
    // Each application's own manager, so that a call made for an earlier one (a view of an
    // earlier test's screen) neither replaces nor stops the current one's work and followers.
    private static final Map<Context, WorkManager> instances = new HashMap<>();

    private final Context context;
    private final ScheduledExecutorService executor;
    // Current work under each unique name, all work in enqueue order, and the state followers by tag.
    private final Map<String, Work> unique = new HashMap<>();
    private final List<Work> all = new ArrayList<>();
    private final Map<String, MediatorLiveData<List<WorkInfo>>> byTag = new HashMap<>();

    private WorkManager(Context context) {
        this.context = context;
        this.executor = Executors.newScheduledThreadPool(4, r -> {
            Thread t = new Thread(r, "work-stand-in");
            t.setDaemon(true);
            return t;
        });
    }

    /** The work manager of the application that context belongs to. */
    public static synchronized WorkManager getInstance(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), WorkManager::new);
    }

    /** Prepares request as the unique work called name; enqueue() enqueues it. */
    public WorkContinuation beginUniqueWork(String name, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        return new WorkContinuation(this, name, policy, request);
    }

    /** The states of the work tagged tag, newest first. */
    public synchronized MediatorLiveData<List<WorkInfo>> getWorkInfosByTagLiveData(String tag) {
        MediatorLiveData<List<WorkInfo>> data = byTag.get(tag);
        if (data == null) {
            data = new MediatorLiveData<>();
            byTag.put(tag, data);
            data.postValue(infosFor(tag));
        }
        return data;
    }

    /** Unique work ready to enqueue. */
    public static final class WorkContinuation {
        private final WorkManager manager;
        private final String name;
        private final ExistingWorkPolicy policy;
        private final OneTimeWorkRequest request;

        WorkContinuation(WorkManager manager, String name, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
            this.manager = manager;
            this.name = name;
            this.policy = policy;
            this.request = request;
        }

        /** Enqueues the work. */
        public void enqueue() {
            manager.enqueueUnique(name, policy, request);
        }
    }

    // One enqueued request and where it stands.
    private static final class Work {
        final WorkRequest request;
        volatile WorkInfo.State state = WorkInfo.State.ENQUEUED;
        volatile Data output = Data.EMPTY;
        volatile Worker worker;

        Work(WorkRequest request) {
            this.request = request;
        }
    }

    synchronized void enqueueUnique(String name, ExistingWorkPolicy policy, WorkRequest request) {
        Work current = unique.get(name);
        if (current != null && !current.state.isFinished()) {
            if (policy == ExistingWorkPolicy.KEEP) return;
            cancel(current);
        }
        Work work = new Work(request);
        unique.put(name, work);
        all.add(work);
        publish(work);
        executor.execute(() -> run(work));
    }

    private void cancel(Work work) {
        work.state = WorkInfo.State.CANCELLED;
        Worker running = work.worker;
        if (running != null) running.stop();
        publish(work);
    }

    private void run(Work work) {
        Worker worker;
        synchronized (this) {
            if (work.state != WorkInfo.State.ENQUEUED) return;
            work.state = WorkInfo.State.RUNNING;
            try {
                worker = work.request.workSpec.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(work.request.id, work.request.workSpec.input, work.request.tags));
            } catch (ReflectiveOperationException e) {
                work.state = WorkInfo.State.FAILED;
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
            if (work.state != WorkInfo.State.RUNNING) return; // cancelled meanwhile: its result is dropped
            // A retry runs again after the backoff, periodic work after its interval.
            long again = result != null && result.kind == Worker.Result.RETRY ? RETRY_DELAY_MS : work.request.workSpec.intervalDuration;
            if (again > 0) {
                work.state = WorkInfo.State.ENQUEUED;
                publish(work);
                executor.schedule(() -> run(work), again, TimeUnit.MILLISECONDS);
                return;
            }
            boolean ok = result != null && result.kind == Worker.Result.SUCCESS;
            work.output = result == null ? Data.EMPTY : result.output;
            work.state = ok ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
            publish(work);
        }
    }

    // Posts the new states to the followers of each of the work's tags.
    private void publish(Work work) {
        for (String tag : work.request.tags) {
            MediatorLiveData<List<WorkInfo>> data = byTag.get(tag);
            if (data != null) data.postValue(infosFor(tag));
        }
    }

    private List<WorkInfo> infosFor(String tag) {
        List<WorkInfo> infos = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Work w = all.get(i);
            if (w.request.tags.contains(tag)) infos.add(new WorkInfo(w.state, w.output));
        }
        return infos;
    }
}
