// Stand-in for the player library's analytics collector: told of media source events, its
// load events among them (as a MediaSourceEventListener, e2.y_2).
package analytics;

public interface Analytics extends e2.y_2 {
    /** A media source event for a window and its media period id (source.MediaSource.PlayerEvent). */
    void forwardEvent(int windowIndex, Object mediaPeriodId);
}
