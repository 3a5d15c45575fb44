package app.callbacks2;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import analytics.Analytics;
import analytics.PlayerIdentity;
import app.tasks.TaskRunner;
import androidx.media3.common.util.HandlerWrapper;
import drm.DrmSessionEventListener;
import events.EventTask;
import media.Timeline;
import playertasks.PlayerTask;
import source.LoadEventInfo;
import source.MaskingMediaPeriod;
import source.MaskingMediaSource;
import source.MediaLoadData;
import source.MediaPeriod;
import source.MediaSource;
import source.MediaSourceEventListener;
import source.ShuffleOrder;
import transfer.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import androidx.fragment.app.MuvPostRunnable;
import androidx.fragment.app.ModulePageRunnable;

/**
 * Ordered list of media source holders. Each holder's firstWindowIndex is the total window count
 * of all holders before it; for holders with 2, 3 and 1 windows the offsets are 0, 2 and 5.
 */
public final class MediaSourceList {

    public TransferListener transferListener;

    public final PlayerIdentity playerIdentity;
    // handler that the forwarded events are posted to
    public final HandlerWrapper handler;

    public ShuffleOrder shuffleOrder;
    // HashMap that maps a media period to its associated media source holder and is used to update the holder and maybe
    // release the period.
    public final IdentityHashMap<MediaPeriod, MediaSourceHolder> holdersByPeriod;
    // HashMap that maps the unique id to the corresponding media source holder.
    public final HashMap holdersByUid;
    // ArrayList to hold the associated holders of this class.
    public final ArrayList holders;
    // analytics callback
    public final Analytics analytics;
    public final MediaSourceList.Listener listener;
    // HashMap that maps the added media sources to their corresponding data holder.
    public final HashMap<MediaSourceHolder, MediaSourceRecord> recordsByHolder;
    // hashSet containing holders whose sources are disabled once they have no media periods.
    public final HashSet<MediaSourceHolder> pendingRemovals;
    // bool value to know is the source is enabled.
    public boolean enabled;

    /**
     * Starts disabled, with a default shuffle order and no transfer listener, so sources added now
     * are not prepared.
     */
    public MediaSourceList(
            MediaSourceList.Listener listener,
            Analytics analytics,
            HandlerWrapper handler,
            PlayerIdentity playerIdentity) {
        this.playerIdentity = playerIdentity;
        this.listener = listener;
        shuffleOrder = new ShuffleOrder.DefaultShuffleOrder();
        holdersByPeriod = new IdentityHashMap<>();
        holdersByUid = new HashMap<>();
        holders = new ArrayList<>();
        this.analytics = analytics;
        this.handler = handler;
        recordsByHolder = new HashMap<>();
        pendingRemovals = new HashSet<>();
    }

    // function to add a list of timelineProviders into the class
    public final Timeline addMediaSources(
            int index,
            List<MediaSourceHolder> mediaSources,
            ShuffleOrder newShuffleOrder
    ) {
        // check if the list is empty
        if (mediaSources.isEmpty()) {
            // just update the timeline
            return createTimeline();
        }
        // set the shuffleOrder to the newShuffleOrder
        shuffleOrder = newShuffleOrder;
        // set the actual index where the new mediaSources should be inserted
        final int actualIndex = index;
        // loop the new mediaSources
        for (index = actualIndex; index < actualIndex + mediaSources.size(); ++index) {
            // get the adapted mediaSourceHolder
            MediaSourceHolder holder = mediaSources.get(index - actualIndex);
            // check if there is a previous holder
            if (index > 0) {
                // take the previous mediaSourceHolder
                MediaSourceHolder previousHolder = (MediaSourceHolder) holders.get(index - 1);
                // set the current firstWindowIndex
                holder.firstWindowIndex =
                        previousHolder.firstWindowIndex + previousHolder.mediaSource.timeline.getWindowCount();
                // reset holderValues
                holder.removed = false;
                // The reset lets a previously removed holder be added again without stale periods
                // or removal flag. The offset is the previous holder's offset plus its window
                // count: a 3-window holder inserted after one at 0 with 2 windows gets 2.
                holder.mediaPeriods.clear();
            } else {
                // set the index to 0
                holder.firstWindowIndex = 0;
                // reset holderValues
                holder.removed = false;
                holder.mediaPeriods.clear();
            }
            // get from the holder all windowCount
            final int windowCount = holder.mediaSource.timeline.getWindowCount();
            // loop the mediaSourceHolders of this class
            for (int i = index; i < holders.size(); ++i) {
                // shift the following holders by the window count
                ((MediaSourceHolder) holders.get(i)).firstWindowIndex += windowCount;
            }
            // add the new mediaSourceHolder to the list
            holders.add(index, holder);
            // add the new uid to the map
            holdersByUid.put(holder.uid, holder);
            // check if the source is enabled
            if (enabled) {
                // if enabled, then prepare the source
                prepareChildSource(holder);
                // check if the period map is empty
                if (holdersByPeriod.isEmpty()) {
                    // if the map is empty, then keep the holder as pending
                    pendingRemovals.add(holder);
                } else {
                    // get the mediaSourceRecord from the recordsByHolder map
                    MediaSourceRecord record = recordsByHolder.get(holder);
                    // prepareChildSource has just stored a record for this holder. When periods
                    // already exist, the new source is disabled at once; otherwise it waits in
                    // pendingRemovals.
                    if (record != null) {
                        // if record not null, then disable the media source
                        record.mediaSource.disable(record.mediaSourceCaller);
                    }
                }
            }
        }
        // create a new timeline
        return createTimeline();
    }

    // function to create a new timeline based on the mediaSourceHolder and shuffleOrder order
    public final Timeline createTimeline() {
        // check if the holders array is empty
        if (holders.isEmpty()) {
            // if holders is empty, then return Timeline.EMPTY
            return Timeline.EMPTY;
        } else {
            // declare and assign the index to 0
            int index = 0;
            // loop through the mediaSourcersHolders
            for (int i = 0; i < holders.size(); ++i) {
                // get the current index mediaSourceHolder
                MediaSourceHolder holder = (MediaSourceHolder) holders.get(i);
                // set the firstWindowIndex to the current index
                holder.firstWindowIndex = index;
                // Recomputes every offset from scratch, so it does not depend on the incremental
                // shifts made by add and remove.
                index += holder.mediaSource.timeline.getWindowCount();
            }
            // create a new timeline and return it
            return new MultiWindowTimeline(holders, shuffleOrder);
        }
    }

    /**
     * Disables only pending sources that have no periods, and keeps the rest for a later call.
     * Removal goes through the iterator to avoid ConcurrentModificationException.
     */
    public final void releasePendingSources() {
        Iterator<MediaSourceHolder> iter = pendingRemovals.iterator();
        while (iter.hasNext()) {
            MediaSourceHolder holder = iter.next();
            if (holder.mediaPeriods.isEmpty()) {
                MediaSourceRecord record = recordsByHolder.get(holder);
                if (record != null) {
                    record.mediaSource.disable(record.mediaSourceCaller);
                }
                iter.remove();
            }
        }
    }

    /**
     * Acts only when the holder is both marked removed and has no periods left. It expects a
     * record, which exists only after prepareChildSource. The source is released before its
     * listeners are unregistered.
     */
    public final void maybeRemoveHolder(MediaSourceHolder holder) {
        if (holder.removed && holder.mediaPeriods.isEmpty()) {
            MediaSourceRecord record = recordsByHolder.remove(holder);
            record.mediaSource.releaseSource(record.mediaSourceCaller);
            record.mediaSource.removeEventListener(record.forwarder);
            record.mediaSource.removeDrmEventListener(record.forwarder);
            pendingRemovals.remove(holder);
        }
    }

    /**
     * The record is stored before preparation starts, so release can later find the same caller
     * and forwarder. Listener callbacks use this thread's looper, or the main looper when the
     * thread has none.
     */
    public final void prepareChildSource(MediaSourceHolder holder) {
        MaskingMediaSource mediaSource = holder.mediaSource;
        SourceRefreshListener caller = new SourceRefreshListener(this);
        EventForwarder forwarder = new EventForwarder(holder);
        MediaSourceRecord record = new MediaSourceRecord(mediaSource, caller, forwarder);
        recordsByHolder.put(holder, record);
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        mediaSource.addEventListener(new Handler(looper, null), forwarder);
        looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        mediaSource.addDrmEventListener(new Handler(looper, null), forwarder);
        // Called last, so events raised during preparation already reach the forwarder.
        mediaSource.prepareSource(caller, transferListener, playerIdentity);
    }

    /**
     * The period must have been created through this list, since its holder is looked up here.
     * Pending sources are checked only while other periods remain, and then the holder is released
     * if it was already removed.
     */
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MediaSourceHolder holder = holdersByPeriod.remove(mediaPeriod);
        holder.mediaSource.releasePeriod(mediaPeriod);
        holder.mediaPeriods.remove(((MaskingMediaPeriod) mediaPeriod).id);
        if (!holdersByPeriod.isEmpty()) {
            releasePendingSources();
        }
        maybeRemoveHolder(holder);
    }

    /**
     * Removes holders in [fromIndex, toIndex) from the highest index down, so lower indices stay
     * valid; from 1 to 3 removes index 2, then 1. When enabled, a holder with no periods is
     * released at once, and otherwise when its last period is released.
     */
    public final void removeMediaSourceRange(int fromIndex, int toIndex) {
        for (int index = toIndex - 1; index >= fromIndex; index--) {
            MediaSourceHolder holder = (MediaSourceHolder) holders.remove(index);
            holdersByUid.remove(holder.uid);
            // Negative, so the loop below shifts each following holder down by the removed window
            // count.
            int windowCount = -holder.mediaSource.timeline.getWindowCount();

            for (int i = index; i < holders.size(); i++) {
                MediaSourceHolder followingHolder = (MediaSourceHolder) holders.get(i);
                followingHolder.firstWindowIndex += windowCount;
            }

            holder.removed = true;
            if (enabled) {
                maybeRemoveHolder(holder);
            }
        }
    }

    /**
     * Rewrites child events into list coordinates and posts them to the handler. Events for
     * periods that do not belong to this holder are dropped.
     */
    public final class EventForwarder implements MediaSourceEventListener, DrmSessionEventListener {
        public final MediaSourceList outer = MediaSourceList.this;
        public final MediaSourceHolder holder;

        public EventForwarder(MediaSourceHolder holder) {
            this.holder = holder;
        }

        @Override
        public void B(int windowIndex, MediaSource.PlayerEvent mediaPeriodId) {
            Pair<Integer, MediaSource.PlayerEvent> idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new MuvPostRunnable(this, 1, idAndEvent));
            }
        }

        @Override
        public void E(int windowIndex, MediaSource.PlayerEvent mediaPeriodId) {
            Pair<Integer, MediaSource.PlayerEvent> idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new EventTask(this, 2, idAndEvent));
            }
        }

        @Override
        public void onLoadError(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(
                        new LoadErrorTask(this, idAndEvent, loadEventInfo, mediaLoadData, error, wasCanceled));
            }
        }

        @Override
        public void L(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new PayloadRunnable(this, idAndEvent, loadEventInfo, mediaLoadData, 0));
            }
        }

        @Override
        public void T(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, MediaLoadData mediaLoadData) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new TaskRunnable(this, idAndEvent, mediaLoadData, 0));
            }
        }

        @Override
        public void V(int windowIndex, MediaSource.PlayerEvent mediaPeriodId) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new PlayerTask(this, 1, idAndEvent));
            }
        }

        @Override
        public void onDrmSessionManagerError(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, Exception ex) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new ModulePageRunnable(this, idAndEvent, ex, 1));
            }
        }

        // maps a period id of the child source to the window index and period id of the whole list
        public final Pair<Integer, MediaSource.PlayerEvent> resolveMediaPeriodId(
                int windowIndex,
                MediaSource.PlayerEvent mediaPeriodId) {
            // A null period id passes through with only the window index shifted. A non-null id
            // must match one of the holder's periods by window sequence number, or null is
            // returned and the event is dropped. Window 0 of a holder at offset 4 becomes window
            // 4.
            MediaSource.PlayerEvent childMediaPeriodId = null;
            if (mediaPeriodId != null) {
                for (int i = 0; i < holder.mediaPeriods.size(); i++) {
                    MediaSource.PlayerEvent period = (MediaSource.PlayerEvent) holder.mediaPeriods.get(i);
                    if (period.windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                        // Wrapping the period uid with the holder uid keeps equal child period
                        // uids from different holders distinct.
                        childMediaPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid));
                        break;
                    }
                }

                if (childMediaPeriodId == null) {
                    return null;
                }
            }

            return Pair.create(windowIndex + holder.firstWindowIndex, childMediaPeriodId);
        }

        @Override
        public void onDrmSessionAcquired(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, int eventType) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new IndexedTask(eventType, 0, this, idAndEvent));
            }
        }

        @Override
        public void i0(int windowIndex, MediaSource.PlayerEvent mediaPeriodId) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new TaskRunner(this, 1, idAndEvent));
            }
        }

        @Override
        public void j0(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new FeedSearchTask(this, idAndEvent, loadEventInfo, mediaLoadData, 0));
            }
        }

        @Override
        public void k0(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new LoadTask(this, idAndEvent, loadEventInfo, mediaLoadData));
            }
        }

        @Override
        public void l0(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, MediaLoadData mediaLoadData) {
            Pair idAndEvent = resolveMediaPeriodId(windowIndex, mediaPeriodId);
            if (idAndEvent != null) {
                handler.post(new BackgroundTask(this, idAndEvent, mediaLoadData, 0));
            }
        }

        /**
         * Intentionally empty; this event is not forwarded.
         */
        @Override
        public void w() {
        }
    }

    /**
     * Holds exactly what prepareChildSource registered, so release unregisters the same caller and
     * forwarder.
     */
    public static final class MediaSourceRecord {
        public final MediaSource mediaSource;
        public final MediaSource.SourceInfoRefreshListener mediaSourceCaller;
        public final EventForwarder forwarder;

        public MediaSourceRecord(MaskingMediaSource mediaSource, SourceRefreshListener mediaSourceCaller, EventForwarder forwarder) {
            this.mediaSource = mediaSource;
            this.mediaSourceCaller = mediaSourceCaller;
            this.forwarder = forwarder;
        }
    }

    public static final class MediaSourceHolder implements TimelineProvider {
        public int firstWindowIndex;
        public boolean removed;
        public final MaskingMediaSource mediaSource;
        public final ArrayList mediaPeriods;
        public final Object uid;

        public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
            this.mediaSource = new MaskingMediaSource(mediaSource, useLazyPreparation);
            mediaPeriods = new ArrayList<>();
            // A fresh Object compares by identity, so no two holders share a uid, even when they
            // wrap the same media source.
            uid = new Object();
        }

        @Override
        public final Object getUid() {
            return uid;
        }

        @Override
        public final Timeline getTimeline() {
            return mediaSource.timeline;
        }
    }

    public interface Listener {
    }
}
