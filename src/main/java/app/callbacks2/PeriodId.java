/*
 * An immutable key for a media period. equals and hashCode both cover all three fields, so it can
 * serve as a map key, and Objects.equals lets periodUid be null.
 */
package app.callbacks2;

import java.util.Objects;

/** Identifies a media period: its uid, and for an ad the ad group and ad index (-1 otherwise). */
public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    public boolean isAd() {
        // Only adGroupIndex is checked: PeriodId(uid, 2, -1) still counts as an ad.
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PeriodId)) {
            return false;
        }
        PeriodId other = (PeriodId) o;
        return Objects.equals(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup);
    }
}
