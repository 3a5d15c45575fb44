// Stand-in for the media player library's Player (renamed copy in package media): the calls the
// player controls make, and the listener the player's events go to.
package media;

import java.util.List;

public interface Player {
    /** Whether a command can be run now (29: set track selection parameters). */
    boolean isCommandAvailable(int command);

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    /** Player events; every callback does nothing unless the listener overrides it. */
    interface EventListener {
        default void onIsPlayingChanged(boolean isPlaying) {}
        /** Deprecated loading callback, sent before onIsLoadingChanged. */
        default void onLoadingChanged() {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onPlaybackSuppressionReasonChanged(int reason) {}
        default void onMediaInfoChanged(MediaInfo mediaInfo) {}
        default void onPlaybackErrorChanged(PlaybackError error) {}
        default void onTracksChanged(List<Format> tracks) {}
        default void onMetadataChanged(MediaInfo metadata) {}
    }
}
