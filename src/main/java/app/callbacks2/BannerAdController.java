package app.callbacks2;

import java.util.ArrayList;
import java.util.List;

import media.MediaInfo;
import media.Timeline;

/**
 * The player front end (ExoPlayerImpl under this name): the playback state the app thread shows,
 * the playlist slots and their timelines, and what is pending from the playback thread.
 */
public final class BannerAdController {
    public PlaybackState playbackInfo;
    public final List<Slot> mediaSourceHolders = new ArrayList<>();
    // reused when looking up a period
    public final Timeline.Period period = new Timeline.Period();
    public MediaInfo metadata;
    // operations sent to the playback thread and not yet acknowledged
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    // window and position shown while the timeline is changing, -1 when not masking
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;

    public BannerAdController(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /**
     * Takes the state reported by the playback thread. The reasons and positions say why it
     * changed; the state itself is what the app thread shows from now on.
     */
    public void updatePlaybackInfo(PlaybackState newPlaybackInfo, int timelineChangeReason,
                                   int playWhenReadyChangeReason, boolean positionDiscontinuity,
                                   int positionDiscontinuityReason, long discontinuityWindowStartPositionUs,
                                   int oldMaskingWindowIndex, boolean repeatCurrentMediaItem) {
        this.playbackInfo = newPlaybackInfo;
    }

    /** One playlist item and its timeline. */
    public static final class Slot {
        public final Object uid;
        public Timeline timeline;

        public Slot(Object uid, Timeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }

    /** Sends the player's events to its listeners. */
    public static final class EventForwarder {
        public final BannerAdController outer;

        public EventForwarder(BannerAdController outer) {
            this.outer = outer;
        }
    }
}
