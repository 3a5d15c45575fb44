// Stand-in for Google data transport's minified SynchronizationGuard; a_2 is the work done
// while holding it.
package m7;

public interface b_2 {
    interface a_2<T> {
        T execute();
    }
}
