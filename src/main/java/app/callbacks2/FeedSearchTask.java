/*
 * Runs one of three deferred actions, chosen by type, and each casts four stored Object fields
 * before making a single call. Type 0 forwards load event info and load data for a pair-encoded
 * media period to the analytics listener of the forwarder's outer object. Type 1 delivers load
 * data to a captured listener, using the dispatcher's own window index. Any other type runs a feed
 * search with a database, a feed source and a query string.
 */
package app.callbacks2;

import android.util.Pair;

import com.zambianmusicc.app.service.feed.FeedSearchWorker;

import com.zambianmusicc.app.db.AppDatabase;
import feed.FeedSource;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

/**
 * Runnable with four captured values; {@link #type} selects the work done.
 */
public final class FeedSearchTask implements Runnable {

    /**
     * 0 and 1 select the media branches. Every other value selects the feed search branch, which
     * then requires a worker, a database, a source and a String in that field order.
     */
    public final int type;
    public final Object sourceClass;
    public final Object arbitraryExecutable;
    public final Object arbitraryExecutable2;
    public final Object arbitraryExecutable3;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) sourceClass;
                Pair pair = (Pair) arbitraryExecutable;
                LoadEventInfo loadEventInfo = (LoadEventInfo) arbitraryExecutable2;
                MediaLoadData mediaLoadData = (MediaLoadData) arbitraryExecutable3;
                // Here the window index and the period id both come from the pair, index first.
                // Case 1 takes the period id from its own field instead.
                forwarder.outer.analytics.j0((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData);
                return;
            }
            case 1: {
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) sourceClass;
                MediaSourceEventListener listener = (MediaSourceEventListener) arbitraryExecutable;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) arbitraryExecutable2;
                MediaLoadData mediaLoadData = (MediaLoadData) arbitraryExecutable3;
                // The window index comes from the dispatcher, not from the captured values.
                listener.l0(dispatcher.a, mediaPeriodId, mediaLoadData);
                return;
            }
            default:
                ((FeedSearchWorker) sourceClass).search((AppDatabase) arbitraryExecutable,
                        (FeedSource) arbitraryExecutable2, (String) arbitraryExecutable3);
                return;
        }
    }

    /**
     * type is the last argument, though it is stored first.
     */
    public FeedSearchTask(Object sourceClass, Object arbitraryExecutable, Object arbitraryExecutable2,
                          Object arbitraryExecutable3, int type) {
        this.type = type;
        this.sourceClass = sourceClass;
        this.arbitraryExecutable = arbitraryExecutable;
        this.arbitraryExecutable2 = arbitraryExecutable2;
        this.arbitraryExecutable3 = arbitraryExecutable3;
    }
}
