// Stand-in for the media player library's MediaSourceEventListener (renamed copy in package
// source): load and format events of a source's periods, the copy under the library's name (androidx.media3.exoplayer.source.MediaSourceEventListener) and a
// load error.
package source;

import java.io.IOException;

public interface MediaSourceEventListener extends androidx.media3.exoplayer.source.MediaSourceEventListener {
    void onLoadError(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);
}
