// Stand-in for the player library's media source request handler: handles requests sent to it.
package analytics;

public interface MediaSourceManager {
    void handleRequest(Request request);

    /** One request to the manager. */
    final class Request {
    }
}
