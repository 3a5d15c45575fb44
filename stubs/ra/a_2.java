// Stand-in for Firebase components' minified Deferred.DeferredHandler: waits for a deferred
// component. Nothing here ever becomes available, so no handler is ever called.
package ra;

public interface a_2 {
}
