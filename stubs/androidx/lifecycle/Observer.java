// Stands in for AndroidX's lifecycle Observer under its real name: told each new value; it is
// also a u_2, so live data delivers to it the same way.
package androidx.lifecycle;

public interface Observer<T> extends u_2<T> {
    void onChanged(T value);

    @Override
    default void f(T value) {
        onChanged(value);
    }
}
