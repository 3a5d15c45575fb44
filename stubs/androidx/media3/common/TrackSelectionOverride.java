// Stand-in for the media player library's TrackSelectionOverride: forces
// the given tracks of one group.
package androidx.media3.common;

import java.util.Collections;
import java.util.List;

public final class TrackSelectionOverride {
    // the group the override applies to
    public final TrackGroup a;
    // indices of the forced tracks in the group
    public final List<Integer> b;

    public TrackSelectionOverride(TrackGroup group, List<Integer> trackIndices) {
        this.a = group;
        this.b = Collections.unmodifiableList(trackIndices);
    }
}
