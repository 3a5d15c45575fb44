// Stand-in for the media player library's HandlerWrapper (renamed copy common.Handler2).
package common;

public interface Handler2 {
    /** Runs r on the handler's thread. */
    boolean post(Runnable r);
}
