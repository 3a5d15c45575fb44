package com.zambianmusicc.app.service.feed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.Http;
import com.zambianmusicc.app.service.WorkOutput;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks2.FeedSearchTask;
import app.callbacks2.PayloadRunnable;
import entity.EntryEntity;
import entity.FeedEntity;
import feed.FeedSource;
import feeddata.FeedData;
import ud.AppContainer;
import util.AdConfig;

/**
 * Searches the feeds for "search_query": each site of "feed_sources_json" is asked for its RSS of
 * matching articles (FeedSearchTask, {@link #search}) and each subscribed feed is read for entries
 * whose title or summary holds the query (PayloadRunnable, {@link #searchFeed}); the entries found
 * that are not stored yet are added to the entries. Reports "no_results_found" and "is_has_failed"
 * (nothing could be read).
 */
public final class FeedSearchWorker extends Worker {
    private final AtomicInteger found = new AtomicInteger();
    private final AtomicInteger read = new AtomicInteger();

    public FeedSearchWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String query = getInputData().getString("search_query");
        if (TextUtils.isEmpty(query)) {
            return Result.success(WorkOutput.search(true, false));
        }
        AppContainer container = ((MyApplication) context).getAppContainer();
        ExecutorService pool = Executors.newFixedThreadPool(4);
        int count = 0;
        for (FeedSource source : Feeds.sources(context)) {
            pool.execute(new FeedSearchTask(this, container.database, source, query, 2));
            count++;
        }
        for (JSONObject feed : Feeds.load(context)) {
            pool.execute(new PayloadRunnable(this, container, Feeds.data(feed), query, 4));
            count++;
        }
        pool.shutdown();
        try {
            pool.awaitTermination(5, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            pool.shutdownNow();
            Thread.currentThread().interrupt();
        }
        boolean failed = count > 0 && read.get() == 0;
        return failed ? Result.failure(WorkOutput.search(false, true))
                : Result.success(WorkOutput.search(found.get() == 0, false));
    }

    /** Asks one site for its feed of articles matching query (the query is appended, encoded). */
    public void search(AppDatabase database, FeedSource source, String query) {
        if (isStopped() || TextUtils.isEmpty(source.searchUrl)) {
            return;
        }
        FeedEntity site = new FeedEntity();
        site.title = source.name;
        store(database, source.searchUrl + Uri.encode(query), site, null);
    }

    /** Reads one subscribed feed for the entries whose title or summary holds query. */
    public void searchFeed(AppContainer container, FeedData feed, String query) {
        if (isStopped()) {
            return;
        }
        store(container.database, feed.url, Feeds.entity(getApplicationContext(), feed), query);
    }

    // Fetches a feed, keeps the entries matching query (all when query is null) and stores the new ones.
    private void store(AppDatabase database, String url, FeedEntity feed, String query) {
        Context context = getApplicationContext();
        try {
            String xml = Http.get(url, Collections.singletonMap("User-Agent", AdConfig.getUserAgent(context)));
            List<EntryEntity> matching = new ArrayList<>();
            for (EntryEntity entry : Feeds.parse(xml, feed)) {
                String text = ((entry.title == null ? "" : entry.title) + " "
                        + (entry.summary == null ? "" : entry.summary)).toLowerCase(Locale.ROOT);
                if (query == null || text.contains(query.toLowerCase(Locale.ROOT))) {
                    matching.add(entry);
                }
            }
            read.incrementAndGet();
            found.addAndGet(matching.size());
            synchronized (Feeds.class) {
                database.entryDao().insertAll(Feeds.newEntries(context, database, matching));
            }
        } catch (Exception ignored) {
        }
    }
}
