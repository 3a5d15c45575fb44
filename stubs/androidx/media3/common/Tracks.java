// Stand-in for the media player library's Tracks: the player's current
// track groups (Group).
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

public final class Tracks {
    public final ImmutableList<Group> a;

    public Tracks(ImmutableList<Group> groups) {
        this.a = groups;
    }

    /** One track group as the player offers it. */
    public static final class Group {
        public final TrackGroup b;

        public Group(TrackGroup group) {
            this.b = group;
        }
    }
}
