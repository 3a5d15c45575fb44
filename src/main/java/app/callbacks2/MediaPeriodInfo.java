package app.callbacks2;

import java.util.List;

import media.Format;

/** A media period being played, with the tracks its track selection chose. */
public final class MediaPeriodInfo {
    public final TrackSelection trackSelection;

    public MediaPeriodInfo(TrackSelection trackSelection) {
        this.trackSelection = trackSelection;
    }

    /** The tracks chosen for the period. */
    public static final class TrackSelection {
        public final List<Format> tracks;

        public TrackSelection(List<Format> tracks) {
            this.tracks = tracks;
        }
    }
}
