/*
 * Holds four untyped arguments and an integer kind. On run it casts the arguments to the types
 * that kind expects and makes one call with them. Kind 0 forwards a load event, with an Integer
 * and period id taken from a Pair, to the analytics of the forwarder's outer list. Kind 1 passes a
 * dispatcher's a and b fields, plus load info and data, to a media source listener. Kinds 2 and 3
 * call static ad helpers, and every other kind starts a feed search. A wrong argument type for the
 * chosen kind fails with ClassCastException only when run executes.
 */
package app.callbacks2;

import android.util.Pair;

import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.zambianmusicc.app.service.feed.FeedSearchWorker;

import ud.AppContainer;

import feeddata.FeedData;

import org.json.JSONObject;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;


public final class PayloadRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Selects the branch in run. Values 0 to 3 have their own cases, and every other value,
     * including negative ones, takes the default feed search branch.
     */
    public final int kind;

    public PayloadRunnable(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;

        switch (kind) {
            case 0: {
                MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) first;
                // pair.first must be an Integer and pair.second an MediaSource.MediaPeriodId.
                Pair pair = (Pair) second;
                LoadEventInfo loadInfo = (LoadEventInfo) third;
                MediaLoadData loadData = (MediaLoadData) fourth;
                // outer is the list that holds the forwarding listener; its analytics hears the event.
                forwarder.outer.analytics.L((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadInfo, loadData);
                return;
            }
            case 1: {
                MediaSourceEventListener.EventDispatcher eventInfo = (MediaSourceEventListener.EventDispatcher) first;
                MediaSourceEventListener listener = (MediaSourceEventListener) second;
                LoadEventInfo loadInfo = (LoadEventInfo) third;
                MediaLoadData loadData = (MediaLoadData) fourth;
                // The dispatcher's a and b fields go ahead of the load info and load data, in that
                // order.
                listener.k0(eventInfo.a, eventInfo.b, loadInfo, loadData);
                return;
            }
            case 2:
                // The arguments go to the static adapter helper as adapter, JSON object, smash
                // listener, then string, the same order in which they were stored.
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) first, (JSONObject) second,
                        (NativeAdSmashListener) third, (String) fourth);
                return;
            case 3:
                LevelPlayNativeAd.f((LevelPlayNativeAd) first, (AdapterNativeAdData) second, (AdapterNativeAdViewBinder) third, (AdInfo) fourth);
                return;
            // The default branch covers every kind other than 0 to 3. arg1 must be a
            // FeedSearchWorker, and searchFeed gets the container, the feed data and the string.
            default:
                ((FeedSearchWorker) first).searchFeed((AppContainer) second, (FeedData) third, (String) fourth);
        }
    }
}
