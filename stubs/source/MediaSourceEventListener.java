// Stand-in for the media player library's MediaSourceEventListener (renamed copy in package
// source): load and format events of a source's periods, the minified copy's (e2.y_2) and a
// load error.
package source;

import java.io.IOException;

public interface MediaSourceEventListener extends e2.y_2 {
    void onLoadError(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);
}
