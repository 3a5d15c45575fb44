package feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zambianmusicc.app.service.feed.FeedPeriodicSyncWorker;
import com.zambianmusicc.app.service.feed.FeedSyncWorker;

import java.util.concurrent.TimeUnit;

import app.callbacks2.ActionDispatcher2;
import app.ui.BaseListFragment;
import t4.c_2;
import t4.i_2;
import u4.a0_2;

/** The feed sync screen: entries, with the refresh indicator following the sync work. */
public final class FeedSyncFragment extends BaseListFragment {
    /** The tag the feed sync work runs under. */
    public static final String SYNC_WORK = "feed_sync_work";

    /** Starts the feed sync unless one is already waiting or running. */
    public static void sync(Context context) {
        i_2 request = new i_2.a_2(FeedSyncWorker.class).a(SYNC_WORK).b();
        a0_2.h(context).a("name_feed_sync_work", c_2.KEEP, request).p();
    }

    /** Schedules the hourly sync of the feeds (FeedPeriodicSyncWorker) unless it is scheduled already. */
    public static void syncPeriodically(Context context) {
        i_2.a_2 builder = new i_2.a_2(FeedPeriodicSyncWorker.class);
        builder.b.interval = TimeUnit.HOURS.toMillis(1);
        a0_2.h(context).a("name_feed_periodic_sync_work", c_2.KEEP, builder.a("feed_periodic_sync_work").b()).p();
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // ActionDispatcher2 kind 13 shows the sync running, and reads the entries once it ends.
        a0_2.h(requireContext()).getWorkInfo(SYNC_WORK).observe(getViewLifecycleOwner(), new ActionDispatcher2(this, 13));
        sync(requireContext());
    }
}
