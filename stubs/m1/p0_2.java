// Stand-in for the media player library's TrackSelectionOverride (minified m1.p0_2): forces
// the given tracks of one group.
package m1;

import java.util.Collections;
import java.util.List;

public final class p0_2 {
    // the group the override applies to
    public final o0_2 a;
    // indices of the forced tracks in the group
    public final List<Integer> b;

    public p0_2(o0_2 group, List<Integer> trackIndices) {
        this.a = group;
        this.b = Collections.unmodifiableList(trackIndices);
    }
}
