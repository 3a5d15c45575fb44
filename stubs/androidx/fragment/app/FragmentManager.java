// Stands in for AndroidX's FragmentManager: a handle on the framework fragment manager that a
// fragment or activity hosts its fragments in.
package androidx.fragment.app;

public final class FragmentManager {
    /** The framework manager the fragments are added to. */
    public final android.app.FragmentManager a;

    public FragmentManager(android.app.FragmentManager manager) {
        this.a = manager;
    }
}
