// Stand-in for the media player library's MediaSource (renamed copy in package source): a
// source of media periods that reports its timeline to the caller that prepared it.
package source;

import android.os.Handler;

import analytics.PlayerIdentity;
import drm.DrmSessionEventListener;
import transfer.TransferListener;
import media.Timeline;

public interface MediaSource {

    /** Starts preparing; the source reports each new timeline to caller. */
    void prepareSource(SourceInfoRefreshListener caller, TransferListener transferListener, PlayerIdentity playerIdentity);

    /** Stops loading for caller without releasing. */
    default void disable(SourceInfoRefreshListener caller) {}

    void releaseSource(SourceInfoRefreshListener caller);

    default void releasePeriod(MediaPeriod mediaPeriod) {}

    void addEventListener(Handler handler, MediaSourceEventListener listener);

    default void removeEventListener(MediaSourceEventListener listener) {}

    void addDrmEventListener(Handler handler, DrmSessionEventListener listener);

    default void removeDrmEventListener(DrmSessionEventListener listener) {}

    /** Told when a source has a new timeline. */
    interface SourceInfoRefreshListener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline);
    }

    /** Identifies a media period: the period's uid and the sequence number of its window. */
    class PlayerEvent {
        public final Object periodUid;
        public final long windowSequenceNumber;

        public PlayerEvent(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }

        public PlayerEvent copyWithPeriodUid(Object newPeriodUid) {
            return new PlayerEvent(newPeriodUid, windowSequenceNumber);
        }
    }
}
