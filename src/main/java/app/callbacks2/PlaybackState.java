package app.callbacks2;

import media.Timeline;

/** The player's state as the playback thread last reported it. */
public final class PlaybackState {
    public final Timeline timeline;
    public final PeriodId periodId;
    // start of a position discontinuity, in µs
    public final long discontinuityStartPositionUs;
    // current position in the period, in µs
    public final long positionUs;

    public PlaybackState(Timeline timeline, PeriodId periodId, long discontinuityStartPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.positionUs = positionUs;
    }

    /** A state update sent from the playback thread, with the operations it acknowledges. */
    public static final class PositionUpdate {
        public final PlaybackState playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;

        public PositionUpdate(PlaybackState playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}
