// Stands in for AndroidX's MediatorLiveData (a MutableLiveData): a value held for the main thread.
// setValue sets it, postValue posts it from any thread, addSource forwards another live data's
// values through a callback, and observe(owner, observer) delivers values on the main thread while
// the owning fragment is added, until its view is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MediatorLiveData<T> {
    private static final Object NOT_SET = new Object();
    private static Handler mainHandler;

    private final Object lock = new Object();
    private volatile Object value = NOT_SET;
    private Object pending = NOT_SET;
    private int version;
    // Observers and sources, touched on the main thread only.
    private final List<Binding> bindings = new ArrayList<>();

    public MediatorLiveData() {
    }

    /** Sets the value and tells the observers (setValue); off the main thread it is posted. */
    public void setValue(T newValue) {
        if (!isMainThread()) {
            postValue(newValue);
            return;
        }
        value = newValue;
        version++;
        for (Binding b : new ArrayList<>(bindings)) b.deliver();
    }

    /** Posts the value to the main thread (postValue); only the last of several posts is set. */
    public void postValue(T newValue) {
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
            setValue(t);
        });
    }

    /** Forwards every value of source to onChanged (MediatorLiveData.addSource). */
    public <S> void addSource(MediatorLiveData<S> source, Observer<? super S> onChanged) {
        Sink<S> sink = onChanged::onChanged;
        runOnMain(() -> source.bind(source.new Binding(null, sink)));
    }

    /** Delivers this data's values to observer while owner is added. */
    public void observe(Fragment owner, Observer<? super T> observer) {
        Sink<T> sink = observer::onChanged;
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
