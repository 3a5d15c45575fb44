// Stand-in for the player library's analytics collector: told of media source events, its
// load events among them (as a MediaSourceEventListener, MediaSourceEventListener).
package analytics;

import androidx.media3.exoplayer.source.MediaSourceEventListener;

public interface Analytics extends MediaSourceEventListener {
    /** A media source event for a window and its media period id (source.MediaSource.PlayerEvent). */
    void forwardEvent(int windowIndex, Object mediaPeriodId);
}
