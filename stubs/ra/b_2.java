// Stand-in for Firebase components' minified Deferred: e registers a handler for when the
// component becomes available.
package ra;

public interface b_2 {
    void e(a_2 handler);
}
