package app.callbacks2;

import media.Timeline;

/** A playlist item's uid and its current timeline. */
public interface TimelineProvider {
    Object getUid();

    Timeline getTimeline();
}
