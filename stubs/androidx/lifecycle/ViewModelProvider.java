// Stands in for AndroidX's ViewModelProvider: one view model per class for each owning fragment,
// built with the Application when its constructor takes one, and kept while the fragment lives.
package androidx.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewModelProvider {
    private static final Map<Fragment, Map<Class<?>, Object>> STORES = new WeakHashMap<>();
    private final Fragment owner;

    public ViewModelProvider(Fragment owner) {
        this.owner = owner;
    }

    /** The owner's view model of this class, created on first request. */
    public <T> T get(Class<T> modelClass) {
        synchronized (STORES) {
            Map<Class<?>, Object> store = STORES.get(owner);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(owner, store);
            }
            Object model = store.get(modelClass);
            if (model == null) {
                model = create(modelClass, (Application) owner.requireContext().getApplicationContext());
                store.put(modelClass, model);
            }
            return modelClass.cast(model);
        }
    }

    private static Object create(Class<?> modelClass, Application application) {
        try {
            for (Constructor<?> c : modelClass.getConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                if (params.length == 1 && params[0].isAssignableFrom(Application.class)) {
                    return c.newInstance(application);
                }
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
