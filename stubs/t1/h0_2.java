// Stand-in for the media player library's ExoPlayerImpl (minified t1.h0_2): holds the current
// tracks and the track selection parameters last set on it.
package t1;

import java.util.Collections;

import m1.q0_2;
import m1.r0_2;

public final class h0_2 implements l_2 {
    private final r0_2 tracks;
    // the parameters last set by T(); none disabled, no overrides at first
    public q0_2 parameters = new q0_2(Collections.emptySet(), Collections.emptyMap());

    public h0_2(r0_2 tracks) {
        this.tracks = tracks;
    }

    /** The current tracks. */
    public final r0_2 C() {
        return tracks;
    }

    @Override
    public final void T(q0_2 parameters) {
        this.parameters = parameters;
    }
}
