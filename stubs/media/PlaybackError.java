// Stand-in for the media player library's PlaybackException (renamed copy in package media).
package media;

public final class PlaybackError extends Exception {
    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
