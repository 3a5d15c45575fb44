// Stand-in for the media player library's TrackSelectionParameters (renamed copy in package
// media): disabled track types, track types with forced tracks, and the text preference.
package media;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Only three settings are kept; the library's class also holds video size, bitrate and
 * audio-language limits.
 */
public final class TrackSelectionParameters {
    public final Set<Integer> disabledTrackTypes;
    /**
     * Track types only; the library maps each track group to its override.
     */
    public final Set<Integer> overriddenTrackTypes;
    // preferred text language, null for none
    public final String preferredTextLanguage;

    public TrackSelectionParameters(Set<Integer> disabledTrackTypes, Set<Integer> overriddenTrackTypes,
                                    String preferredTextLanguage) {
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(disabledTrackTypes));
        this.overriddenTrackTypes = Collections.unmodifiableSet(new HashSet<>(overriddenTrackTypes));
        this.preferredTextLanguage = preferredTextLanguage;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Set<Integer> disabled;
        private final Set<Integer> overridden;
        private String textLanguage;

        Builder(TrackSelectionParameters from) {
            disabled = new HashSet<>(from.disabledTrackTypes);
            overridden = new HashSet<>(from.overriddenTrackTypes);
            textLanguage = from.preferredTextLanguage;
        }

        public Builder clearOverridesOfType(int trackType) {
            overridden.remove(trackType);
            return this;
        }

        /** Back to the default text choice. */
        public Builder resetTextSelection() {
            textLanguage = null;
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                this.disabled.add(trackType);
            } else {
                this.disabled.remove(trackType);
            }
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(disabled, overridden, textLanguage);
        }
    }
}
