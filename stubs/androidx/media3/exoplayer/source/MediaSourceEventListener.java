// Stand-in for the media player library's MediaSourceEventListener and its
// EventDispatcher (EventDispatcher). The renamed copy (source.MediaSourceEventListener) is this interface,
// so its callbacks take the renamed copy's types, of which these are subclasses.
// Every callback does nothing unless the listener overrides it.
package androidx.media3.exoplayer.source;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSource.PlayerEvent;

public interface MediaSourceEventListener {
    /** Load started. */
    default void k0(int windowIndex, PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    /** Load completed. */
    default void L(int windowIndex, PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    /** Load canceled. */
    default void j0(int windowIndex, PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    /** Upstream data discarded. */
    default void T(int windowIndex, PlayerEvent mediaPeriodId, MediaLoadData mediaLoadData) {}
    /** Downstream format changed. */
    default void l0(int windowIndex, PlayerEvent mediaPeriodId, MediaLoadData mediaLoadData) {}

    /** Sends events of one window and period to the listeners. */
    final class EventDispatcher {
        public final int a;
        public final MediaSource.MediaPeriodId b;

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
