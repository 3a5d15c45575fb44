/*
 * Carries a message and the underlying cause, both passed to Exception.
 */
package app.callbacks2;

/** A renderer failed. */
public final class RendererException extends Exception {
    public RendererException(String message, Throwable cause) {
        super(message, cause);
    }
}
