// Stand-in for the media player library's MediaSource, of which the callers
// use the media period id (MediaPeriodId): the renamed copy's PlayerEvent under its real package.
package androidx.media3.exoplayer.source;

import source.MediaSource.PlayerEvent;

public interface MediaSource {

    /** Identifies a media period within a timeline. */
    final class MediaPeriodId extends PlayerEvent {
        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }

        @Override
        public PlayerEvent copyWithPeriodUid(Object newPeriodUid) {
            return new MediaPeriodId(newPeriodUid, windowSequenceNumber);
        }
    }
}
