// Stand-in for the media player library's TrackSelectionParameters and its
// builder (Builder): the disabled track types and the forced tracks.
package androidx.media3.common;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TrackSelectionParameters {
    // track types that are switched off
    public final Set<Integer> disabledTrackTypes;
    // forced tracks, by group
    public final Map<TrackGroup, TrackSelectionOverride> overrides;

    public TrackSelectionParameters(Set<Integer> disabledTrackTypes, Map<TrackGroup, TrackSelectionOverride> overrides) {
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(disabledTrackTypes));
        this.overrides = Collections.unmodifiableMap(new LinkedHashMap<>(overrides));
    }

    /** A builder that starts from these parameters. */
    public final Builder b() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Set<Integer> disabled;
        private final Map<TrackGroup, TrackSelectionOverride> overrides;

        Builder(TrackSelectionParameters from) {
            disabled = new HashSet<>(from.disabledTrackTypes);
            overrides = new LinkedHashMap<>(from.overrides);
        }

        /** Switches a track type off or on. */
        public final Builder k(int trackType, boolean disabled) {
            if (disabled) {
                this.disabled.add(trackType);
            } else {
                this.disabled.remove(trackType);
            }
            return this;
        }

        /** Drops the overrides of one track type. */
        public final Builder c(int trackType) {
            overrides.values().removeIf(o -> o.a.c == trackType);
            return this;
        }

        /** Adds an override, replacing any other for the same track type. */
        public final Builder a(TrackSelectionOverride override) {
            c(override.a.c);
            overrides.put(override.a, override);
            return this;
        }

        public final TrackSelectionParameters b() {
            return new TrackSelectionParameters(disabled, overrides);
        }
    }
}
