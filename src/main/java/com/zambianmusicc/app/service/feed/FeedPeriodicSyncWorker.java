package com.zambianmusicc.app.service.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.service.Http;
import com.zambianmusicc.app.service.WorkOutput;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.smaato.sdk.core.mvvm.repository.FeedEntrySyncTask;
import entity.EntryEntity;
import entity.FeedEntity;
import http.HttpResponse;
import ud.AppContainer;
import util.AdConfig;
import util.HttpClients;

/**
 * The periodic sync of every subscribed feed ("feeds_json"). A feed with a "css_query" is a
 * full-content feed: its entries go through the loop of FeedEntrySyncTask kind 1, which keeps "num_entries" of
 * them (20 when unset), deletes the rest by link, fetches each kept article's page with
 * {@link #fetch} and stores the selected content of the new ones. Other feeds store their new
 * entries as they come. Reports "is_has_failed" when no feed could be read.
 */
public final class FeedPeriodicSyncWorker extends Worker {
    /** The application context (read by the FeedEntrySyncTask loop for the user agent and filter setting). */
    public final Context context;

    public FeedPeriodicSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = getApplicationContext();
    }

    @Override
    public Result doWork() {
        AppContainer container = ((MyApplication) context).getAppContainer();
        List<JSONObject> feeds = Feeds.load(context);
        int read = 0;
        for (JSONObject settings : feeds) {
            if (isStopped()) {
                break;
            }
            FeedEntity feed = Feeds.entity(settings);
            List<EntryEntity> entries;
            try {
                String xml = Http.get(settings.optString("url"), Collections.singletonMap("User-Agent", AdConfig.getUserAgent(context)));
                entries = Feeds.parse(xml, feed);
                read++;
            } catch (Exception e) {
                continue;
            }
            if (TextUtils.isEmpty(settings.optString("css_query"))) {
                synchronized (Feeds.class) {
                    container.database.entryDao().insertAll(Feeds.newEntries(context, container.database, entries));
                }
            } else {
                new FeedEntrySyncTask(this, new ArrayList<>(entries), options(settings), container, feed, 1).run();
            }
        }
        boolean failed = !feeds.isEmpty() && read == 0;
        return failed ? Result.failure(WorkOutput.of(true)) : Result.success(WorkOutput.of(false));
    }

    // The full-content options of a feed as the FeedEntrySyncTask loop reads them.
    private static Bundle options(JSONObject settings) {
        Bundle bundle = new Bundle();
        bundle.putInt("num_entries", settings.optInt("num_entries", 20));
        bundle.putString("css_query", settings.optString("css_query", ""));
        bundle.putString("remove_css_query", settings.optString("remove_css_query", ""));
        bundle.putString("url_protocol", settings.optString("url_protocol", ""));
        ArrayList<String> remove = new ArrayList<>();
        JSONArray array = settings.optJSONArray("url_remove");
        for (int i = 0; array != null && i < array.length(); i++) {
            remove.add(array.optString(i));
        }
        bundle.putStringArrayList("url_remove", remove);
        return bundle;
    }

    /** GETs url with the client's headers and timeouts; the caller closes the body. */
    public HttpResponse fetch(HttpClients client, String url) throws IOException {
        return Http.open(url, client.headers, client.connectTimeoutSeconds, client.readTimeoutSeconds);
    }

    /** The rebuilt entries not stored yet (by link), blocked keywords already left out by the loop. */
    public ArrayList<EntryEntity> filterNewEntries(AppContainer container, ArrayList<EntryEntity> entries) {
        synchronized (Feeds.class) {
            return Feeds.newEntries(context, container.database, entries);
        }
    }

    /**
     * Finishes the rows just inserted: a row without an image takes the first image of its
     * content; with replaceImages every row does, when its content has one.
     */
    public void processInsertedEntries(List<Long> rowIds, boolean replaceImages) {
        AppContainer container = ((MyApplication) context).getAppContainer();
        for (Long rowId : rowIds) {
            EntryEntity entry = container.database.entryDao().findById(rowId.intValue());
            if (entry == null) {
                continue;
            }
            String image = Feeds.firstImage(entry.summary);
            if (!TextUtils.isEmpty(image) && (replaceImages || TextUtils.isEmpty(entry.imageUrl))) {
                entry.imageUrl = image;
                container.database.entryDao().update(entry);
            }
        }
    }
}
