// Stand-in for the media player library's Tracks (minified m1.r0_2): the player's current
// track groups (a_2).
package m1;

import com.google.common.collect.ImmutableList;

public final class r0_2 {
    public final ImmutableList<a_2> a;

    public r0_2(ImmutableList<a_2> groups) {
        this.a = groups;
    }

    /** One track group as the player offers it. */
    public static final class a_2 {
        public final o0_2 b;

        public a_2(o0_2 group) {
            this.b = group;
        }
    }
}
