// Stand-in for the media player library's MediaSource (minified e2.u_2), of which the callers
// use the media period id (b_2): the renamed copy's PlayerEvent under its minified name.
package e2;

import source.MediaSource.PlayerEvent;

public interface u_2 {

    /** Identifies a media period within a timeline. */
    final class b_2 extends PlayerEvent {
        public b_2(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }

        @Override
        public PlayerEvent copyWithPeriodUid(Object newPeriodUid) {
            return new b_2(newPeriodUid, windowSequenceNumber);
        }
    }
}
