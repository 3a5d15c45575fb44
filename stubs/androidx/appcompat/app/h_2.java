// Stands in for AppCompat's AppCompatDelegate under its minified name: the delegates of the live
// activities (held weakly; g_3.ElementIterator walks them), the requested app locales (c), the
// "framework locales synced" flag (f), and the LocaleManager/LocaleList helpers (a_2, b_2).
package androidx.appcompat.app;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import locale.LocaleListWrapper;

public final class h_2 {
    // Delegates of live activities.
    static final ArrayList<WeakReference<h_2>> DELEGATES = new ArrayList<>();
    /** The locales the app asked for, or null. */
    public static LocaleListWrapper c;
    /** Set once the stored locales were synced to the framework. */
    public static boolean f;

    private final WeakReference<Context> context;

    private h_2(Context context) {
        this.context = new WeakReference<>(context);
    }

    /** Registers the delegate of an activity being created. */
    public static h_2 create(Context activity) {
        h_2 delegate = new h_2(activity);
        synchronized (DELEGATES) {
            DELEGATES.add(new WeakReference<>(delegate));
        }
        return delegate;
    }

    /** Drops the delegate of an activity being destroyed. */
    public static void remove(h_2 delegate) {
        synchronized (DELEGATES) {
            DELEGATES.removeIf(ref -> ref.get() == null || ref.get() == delegate);
        }
    }

    /** The delegate's context, or null once gone. */
    public Context f() {
        return context.get();
    }

    /** LocaleList helpers. */
    public static final class a_2 {
        private a_2() {
        }

        /** The locales named by comma-separated language tags. */
        public static LocaleList a(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }

    /** LocaleManager helpers; the manager is passed untyped as getSystemService returns it. */
    public static final class b_2 {
        private b_2() {
        }

        public static LocaleList a(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void b(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    /** The delegate set. */
    public static final class g_3 {
        private g_3() {
        }

        /** Walks a snapshot of the delegates' weak references. */
        public static final class ElementIterator implements Iterator<Object> {
            private final Iterator<WeakReference<h_2>> it;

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
