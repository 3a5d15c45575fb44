/*
 * Combines a list of per-item timelines into one playlist timeline. The constructor captures each
 * holder's timeline and uid once, at matching indexes, so uids[i] always names the item whose
 * timeline is timelines[i]. Window counts are summed across items, and a period lookup finds the
 * item by uid and then asks that item's timeline.
 */
package app.callbacks2;

import android.util.Pair;

import java.util.List;

import media.Timeline;
import source.ShuffleOrder;

/**
 * The playlist's timeline: the windows of every item's timeline one after the other. A period
 * uid is the pair (item uid, period uid within the item).
 */
public final class MultiWindowTimeline extends Timeline {
    public final Timeline[] timelines;
    public final Object[] uids;
    public final ShuffleOrder shuffleOrder;

    public MultiWindowTimeline(List<? extends TimelineProvider> holders, ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        timelines = new Timeline[holders.size()];
        uids = new Object[holders.size()];
        // getTimeline and getUid are called once per holder here, so a holder that later returns
        // another timeline is not reflected.
        for (int i = 0; i < holders.size(); i++) {
            timelines[i] = holders.get(i).getTimeline();
            uids[i] = holders.get(i).getUid();
        }
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        // Example: items with 2, 0 and 3 windows give 5; an empty holder list gives 0.
        for (Timeline timeline : timelines) {
            count += timeline.getWindowCount();
        }
        return count;
    }

    @Override
    public Period getPeriodByUid(Object periodUid, Period period) {
        Pair<?, ?> uid = (Pair<?, ?>) periodUid;
        // The search is linear and the first equal uid wins, so duplicate item uids always resolve
        // to the earliest item. A uid that is not a Pair fails with ClassCastException at the
        // cast.
        for (int i = 0; i < uids.length; i++) {
            if (uids[i].equals(uid.first)) {
                return timelines[i].getPeriodByUid(uid.second, period);
            }
        }
        throw new IllegalArgumentException("Unknown period uid");
    }
}
