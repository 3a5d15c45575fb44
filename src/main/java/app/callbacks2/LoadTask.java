package app.callbacks2;

import android.util.Pair;

import source.LoadEventInfo;
import source.MediaLoadData;

/** Posted by a MediaSourceList forwarder: hands a started load to the list's analytics. */
public final class LoadTask implements Runnable {
    public final MediaSourceList.EventForwarder forwarder;
    // window index in the list and period id
    public final Pair<Integer, ?> idAndEvent;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadTask(MediaSourceList.EventForwarder forwarder, Pair<Integer, ?> idAndEvent, LoadEventInfo loadEventInfo,
                    MediaLoadData mediaLoadData) {
        this.forwarder = forwarder;
        this.idAndEvent = idAndEvent;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public void run() {
        forwarder.outer.analytics.forwardEvent(idAndEvent.first, idAndEvent.second);
    }
}
