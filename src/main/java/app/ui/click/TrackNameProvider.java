package app.ui.click;

import media.Format;

/** Names a track for the track lists of the player controls. */
public interface TrackNameProvider {
    String getTrackName(Format format);
}
