// Stand-in for Firebase components' Provider.
package inject;

public interface Provider<T> {
    T get();
}
