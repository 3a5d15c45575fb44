// Stand-in for the media player library's Tracks: the player's current
// track groups (a_2).
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

public final class Tracks {
    public final ImmutableList<a_2> a;

    public Tracks(ImmutableList<a_2> groups) {
        this.a = groups;
    }

    /** One track group as the player offers it. */
    public static final class a_2 {
        public final TrackGroup b;

        public a_2(TrackGroup group) {
            this.b = group;
        }
    }
}
