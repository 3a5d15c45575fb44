package com.zambianmusicc.app.service.feed;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.service.Http;
import com.zambianmusicc.app.service.WorkOutput;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks2.TaskRunnable;
import entity.EntryEntity;
import feeddata.FeedData;
import ud.AppContainer;
import util.AdConfig;

/**
 * Syncs the subscribed feeds ("feeds_json"; input "feed_id" limits it to one feed): each feed is
 * fetched on a small pool through TaskRunnable kind 3 ({@link #syncFeed}), and its entries not
 * stored yet are added to the entries. Reports "is_has_failed" when no feed could be read.
 */
public final class FeedSyncWorker extends Worker {
    private final AtomicInteger synced = new AtomicInteger();

    public FeedSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        AppContainer container = ((MyApplication) context).getAppContainer();
        int only = getInputData().getInt("feed_id", 0);
        List<JSONObject> feeds = Feeds.load(context);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        int count = 0;
        for (JSONObject feed : feeds) {
            if (only == 0 || feed.optInt("id") == only) {
                pool.execute(new TaskRunnable(this, container, Feeds.data(feed), 3));
                count++;
            }
        }
        pool.shutdown();
        try {
            pool.awaitTermination(5, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            pool.shutdownNow();
            Thread.currentThread().interrupt();
        }
        boolean failed = count > 0 && synced.get() == 0;
        return failed ? Result.failure(WorkOutput.of(true)) : Result.success(WorkOutput.of(false));
    }

    /** Fetches one feed and stores its new entries; a feed that can't be read is left as it is. */
    public void syncFeed(AppContainer container, FeedData feed) {
        if (isStopped()) {
            return;
        }
        Context context = getApplicationContext();
        try {
            String xml = Http.get(feed.url, Collections.singletonMap("User-Agent", AdConfig.getUserAgent(context)));
            List<EntryEntity> entries = Feeds.parse(xml, Feeds.entity(context, feed));
            synchronized (Feeds.class) {
                // One writer at a time, so two feeds can't store the same link twice.
                container.database.entryDao().insertAll(Feeds.newEntries(context, container.database, entries));
            }
            synced.incrementAndGet();
        } catch (Exception ignored) {
        }
    }
}
