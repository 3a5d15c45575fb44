// Stand-in for the media player library's HandlerWrapper.
package androidx.media3.common.util;

public interface HandlerWrapper {
    /** Runs r on the handler's thread. */
    boolean post(Runnable r);
}
