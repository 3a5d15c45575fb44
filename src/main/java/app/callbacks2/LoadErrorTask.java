/*
 * Runs on whatever thread the forwarder posts it to, and passes only the pair's window index and
 * period id to the list's analytics; the load info, media load data, error and canceled flag are
 * kept on the task but run does not read them.
 */
package app.callbacks2;

import android.util.Pair;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadData;

/** Posted by a MediaSourceList forwarder: hands a failed load to the list's analytics. */
public final class LoadErrorTask implements Runnable {
    public final MediaSourceList.EventForwarder forwarder;
    // window index in the list and period id
    public final Pair<Integer, ?> idAndEvent;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(MediaSourceList.EventForwarder forwarder, Pair<Integer, ?> idAndEvent, LoadEventInfo loadEventInfo,
                         MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.forwarder = forwarder;
        this.idAndEvent = idAndEvent;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        // Fields are read without checks, so a null idAndEvent or forwarder throws
        // NullPointerException only when the task runs.
        forwarder.outer.analytics.forwardEvent(idAndEvent.first, idAndEvent.second);
    }
}
