// Stands in for AppCompat's AppCompatDelegate: the delegates of the live activities (held weakly;
// ActivityDelegates.ElementIterator walks them), the requested app locales, the "framework locales
// synced" flag, and the LocaleList/LocaleManager helpers (Api24Impl, Api33Impl).
package androidx.appcompat.app;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.os.LocaleListCompat;

public final class AppCompatDelegate {
    // Delegates of live activities.
    static final ArrayList<WeakReference<AppCompatDelegate>> DELEGATES = new ArrayList<>();
    /** The locales the app asked for, or null. */
    public static LocaleListCompat sRequestedAppLocales;
    /** Set once the stored locales were synced to the framework. */
    public static boolean sIsFrameworkSyncChecked;

    private final WeakReference<Context> context;

    private AppCompatDelegate(Context context) {
        this.context = new WeakReference<>(context);
    }

    /** Registers the delegate of an activity being created. */
    public static AppCompatDelegate create(Context activity) {
        AppCompatDelegate delegate = new AppCompatDelegate(activity);
        synchronized (DELEGATES) {
            DELEGATES.add(new WeakReference<>(delegate));
        }
        return delegate;
    }

    /** Drops the delegate of an activity being destroyed. */
    public static void remove(AppCompatDelegate delegate) {
        synchronized (DELEGATES) {
            DELEGATES.removeIf(ref -> ref.get() == null || ref.get() == delegate);
        }
    }

    /** The delegate's context, or null once gone. */
    public Context getContextForDelegate() {
        return context.get();
    }

    /** LocaleList helpers. */
    public static final class Api24Impl {
        private Api24Impl() {
        }

        /** The locales named by comma-separated language tags. */
        public static LocaleList localeListForLanguageTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }

    /** LocaleManager helpers; the manager is passed untyped as getSystemService returns it. */
    public static final class Api33Impl {
        private Api33Impl() {
        }

        public static LocaleList localeManagerGetApplicationLocales(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void localeManagerSetApplicationLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    /** The delegate set. */
    public static final class ActivityDelegates {
        private ActivityDelegates() {
        }

        /** Walks a snapshot of the delegates' weak references. */
        public static final class ElementIterator implements Iterator<Object> {
            private final Iterator<WeakReference<AppCompatDelegate>> it;

            public ElementIterator() {
                synchronized (DELEGATES) {
                    it = new ArrayList<>(DELEGATES).iterator();
                }
            }

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return it.next();
            }
        }
    }
}
