// Stand-in for the player library's analytics collector: told of media source events.
package analytics;

public interface Analytics {
    /** A media source event for a window and its media period id (source.MediaSource.PlayerEvent). */
    void forwardEvent(int windowIndex, Object mediaPeriodId);
}
