// Stand-in for Firebase components' Deferred: a component that may arrive later; its handler is
// given the provider once it does.
package inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
