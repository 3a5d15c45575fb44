// Stands in for AndroidX's MutableLiveData/MediatorLiveData under its minified name: a value held
// for the main thread. j sets it, h posts it from any thread, k forwards another live data's values
// through a callback, and observe(owner, observer) delivers values on the main thread while the
// owning fragment is added, until its view is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class r_2<T> {
    private static final Object NOT_SET = new Object();
    private static Handler mainHandler;

    private final Object lock = new Object();
    private volatile Object value = NOT_SET;
    private Object pending = NOT_SET;
    private int version;
    // Observers and sources, touched on the main thread only.
    private final List<Binding> bindings = new ArrayList<>();

    public r_2() {
    }

    /** Sets the value and tells the observers (setValue); off the main thread it is posted. */
    public void j(T newValue) {
        if (!isMainThread()) {
            h(newValue);
            return;
        }
        value = newValue;
        version++;
        for (Binding b : new ArrayList<>(bindings)) b.deliver();
    }

    /** Posts the value to the main thread (postValue); only the last of several posts is set. */
    public void h(T newValue) {
        boolean post;
        synchronized (lock) {
            post = pending == NOT_SET;
            pending = newValue;
        }
        if (!post) return;
        main().post(() -> {
            Object v;
            synchronized (lock) {
                v = pending;
                pending = NOT_SET;
            }
            @SuppressWarnings("unchecked") T t = (T) v;
            j(t);
        });
    }

    /** Forwards every value of source to onChanged (MediatorLiveData.addSource). */
    public <S> void k(r_2<S> source, u_2<? super S> onChanged) {
        Sink<S> sink = onChanged::f;
        runOnMain(() -> source.bind(source.new Binding(null, sink)));
    }

    /** Delivers this data's values to observer while owner is added. */
    public void observe(Fragment owner, u_2<? super T> observer) {
        Sink<T> sink = observer::f;
        bindOwned(owner, sink);
    }

    /** Called when the first observer or forwarding is attached; subclasses start loading here. */
    protected void onActive() {
    }

    private void bindOwned(Fragment owner, Sink<T> sink) {
        runOnMain(() -> {
            Binding b = new Binding(owner, sink);
            bind(b);
            owner.addViewCleanup(() -> bindings.remove(b));
        });
    }

    private void bind(Binding b) {
        bindings.add(b);
        if (bindings.size() == 1) onActive();
        b.deliver();
    }

    private interface Sink<X> {
        void accept(X value);
    }

    // One observer of this data: delivers each version once, skipping while its owner is not added.
    private final class Binding {
        final Fragment owner;
        final Sink<Object> sink;
        int seen = -1;

        @SuppressWarnings("unchecked")
        Binding(Fragment owner, Sink<?> sink) {
            this.owner = owner;
            this.sink = (Sink<Object>) (Sink<?>) sink;
        }

        void deliver() {
            if (value == NOT_SET || seen == version) return;
            if (owner != null && !owner.isAdded()) return;
            seen = version;
            sink.accept(value);
        }
    }

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    static synchronized Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    static void runOnMain(Runnable r) {
        if (isMainThread()) r.run(); else main().post(r);
    }
}
