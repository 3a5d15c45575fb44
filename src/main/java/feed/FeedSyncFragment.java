package feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zambianmusicc.app.service.feed.FeedPeriodicSyncWorker;
import com.zambianmusicc.app.service.feed.FeedSyncWorker;

import java.util.concurrent.TimeUnit;

import app.callbacks2.SharedCallback;
import app.ui.BaseListFragment;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/** The feed sync screen: entries, with the refresh indicator following the sync work. */
public final class FeedSyncFragment extends BaseListFragment {
    /** The tag the feed sync work runs under. */
    public static final String SYNC_WORK = "feed_sync_work";

    /** Starts the feed sync unless one is already waiting or running. */
    public static void sync(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FeedSyncWorker.class).addTag(SYNC_WORK).build();
        WorkManager.getInstance(context).beginUniqueWork("name_feed_sync_work", ExistingWorkPolicy.KEEP, request).enqueue();
    }

    /** Schedules the hourly sync of the feeds (FeedPeriodicSyncWorker) unless it is scheduled already. */
    public static void syncPeriodically(Context context) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FeedPeriodicSyncWorker.class);
        builder.workSpec.intervalDuration = TimeUnit.HOURS.toMillis(1);
        WorkManager.getInstance(context).beginUniqueWork("name_feed_periodic_sync_work", ExistingWorkPolicy.KEEP, builder.addTag("feed_periodic_sync_work").build()).enqueue();
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // SharedCallback kind 13 shows the sync running, and reads the entries once it ends.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(SYNC_WORK).observe(getViewLifecycleOwner(), new SharedCallback(this, 13));
        sync(requireContext());
    }
}
