// Stands in for AndroidX's lifecycle Observer under its minified name: told each new value (f).
package androidx.lifecycle;

public interface u_2<T> {
    void f(T value);
}
