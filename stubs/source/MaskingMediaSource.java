// Stand-in for the media player library's MaskingMediaSource (renamed copy in package source):
// wraps a source and shows a one-window placeholder timeline until the wrapped source reports
// its own.
package source;

import android.os.Handler;

import analytics.PlayerIdentity;
import drm.DrmSessionEventListener;
import media.Timeline;
import transfer.TransferListener;

public final class MaskingMediaSource implements MediaSource {
    private final MediaSource mediaSource;
    private final boolean useLazyPreparation;
    // the wrapped source's timeline once reported, a placeholder before
    public Timeline timeline = new PlaceholderTimeline();

    public MaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
        this.useLazyPreparation = useLazyPreparation;
    }

    @Override
    public void prepareSource(SourceInfoRefreshListener caller, TransferListener transferListener, PlayerIdentity playerIdentity) {
        mediaSource.prepareSource((source, newTimeline) -> {
            timeline = newTimeline;
            caller.onSourceInfoRefreshed(this, newTimeline);
        }, transferListener, playerIdentity);
    }

    @Override
    public void disable(SourceInfoRefreshListener caller) {
        mediaSource.disable(caller);
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener caller) {
        mediaSource.releaseSource(caller);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        mediaSource.releasePeriod(mediaPeriod);
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener listener) {
        mediaSource.addEventListener(handler, listener);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener listener) {
        mediaSource.removeEventListener(listener);
    }

    @Override
    public void addDrmEventListener(Handler handler, DrmSessionEventListener listener) {
        mediaSource.addDrmEventListener(handler, listener);
    }

    @Override
    public void removeDrmEventListener(DrmSessionEventListener listener) {
        mediaSource.removeDrmEventListener(listener);
    }

    /** One window with one period that starts at the window's start. */
    private static final class PlaceholderTimeline extends Timeline {
        @Override
        public int getWindowCount() {
            return 1;
        }

        @Override
        public Period getPeriodByUid(Object periodUid, Period period) {
            period.positionInWindowUs = 0;
            return period;
        }
    }
}
