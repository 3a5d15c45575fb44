// Stand-in for the media player library's ProgressiveMediaSource (renamed copy in package source):
// one item's media as one period (window sequence number 0). Nothing is loaded: prepared, it tells
// its listener through the library's event dispatcher (androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) that its load started
// (PayloadRunnable 1), the period's format (FeedSearchTask 1) and that the load completed;
// released, that its load was canceled, its loaded media discarded and its DRM session released.
package source;

import android.os.Handler;

import analytics.PlayerIdentity;
import app.callbacks2.FeedSearchTask;
import app.callbacks2.PayloadRunnable;
import drm.DrmSessionEventListener;
import transfer.TransferListener;

public final class ProgressiveMediaSource implements MediaSource {
    private final androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher dispatcher = new androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher(0, new androidx.media3.exoplayer.source.MediaSource.MediaPeriodId(new Object(), 0));
    private Handler handler;
    private MediaSourceEventListener listener;
    private DrmSessionEventListener drmListener;

    @Override
    public void prepareSource(SourceInfoRefreshListener caller, TransferListener transferListener, PlayerIdentity playerIdentity) {
        androidx.media3.exoplayer.source.LoadEventInfo load = new androidx.media3.exoplayer.source.LoadEventInfo();
        androidx.media3.exoplayer.source.MediaLoadData data = new androidx.media3.exoplayer.source.MediaLoadData();
        handler.post(new PayloadRunnable(dispatcher, listener, load, data, 1));
        handler.post(new FeedSearchTask(dispatcher, listener, dispatcher.b, data, 1));
        handler.post(() -> listener.L(dispatcher.a, dispatcher.b, load, data));
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener caller) {
        handler.post(() -> listener.j0(dispatcher.a, null, new androidx.media3.exoplayer.source.LoadEventInfo(), new androidx.media3.exoplayer.source.MediaLoadData()));
        handler.post(() -> listener.T(dispatcher.a, null, new androidx.media3.exoplayer.source.MediaLoadData()));
        handler.post(() -> drmListener.i0(dispatcher.a, null));
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void addDrmEventListener(Handler handler, DrmSessionEventListener listener) {
        drmListener = listener;
    }
}
