// Stand-in for the media player library's MediaSourceEventListener (renamed copy in package
// source): load and format events of a source's periods.
package source;

import java.io.IOException;

public interface MediaSourceEventListener {
    /** Load started. */
    void k0(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);
    /** Load completed. */
    void L(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);
    /** Load canceled. */
    void j0(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);
    void onLoadError(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);
    /** Upstream data discarded. */
    void T(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, MediaLoadData mediaLoadData);
    /** Downstream format changed. */
    void l0(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, MediaLoadData mediaLoadData);
}
