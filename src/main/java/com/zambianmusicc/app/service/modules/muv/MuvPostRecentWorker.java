package com.zambianmusicc.app.service.modules.muv;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.PostDao;
import com.zambianmusicc.app.service.Http;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.modules.Posts;
import com.zambianmusicc.app.service.WorkOutput;

import org.json.JSONObject;

import java.util.List;
import java.util.function.Supplier;

import app.callbacks2.TaskRunnable;
import he.AllPostsItem;
import he.LatestPostsItem;
import http.HttpResponse;
import model.PostData;
import ud.AppContainer;

/**
 * Refreshes the latest (recent) video posts list from the posts API ({server}/muv/posts, newest
 * first, one page of "max_results", 30 by default): the answer goes through {@link RecentCallback}
 * and TaskRunnable kind 4 to {@link #handleResult}, which replaces the list's rows. With input
 * "all_posts" it fills the all-posts list instead, from the server's first page. Reports
 * "is_has_failed".
 */
public final class MuvPostRecentWorker extends Worker {
    private volatile boolean failed = true;
    private boolean all;

    public MuvPostRecentWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        AppContainer container = ((MyApplication) context).getAppContainer();
        int max = getInputData().getInt("max_results", 30);
        all = getInputData().getBoolean("all_posts", false);
        try {
            HttpResponse response = Http.open(ServerSettings.baseUrl(context) + "/muv/posts"
                    + (all ? "" : "?maxResults=" + max), null, 15, 20);
            new TaskRunnable(new RecentCallback(this), container, response, 4).run();
        } catch (Exception e) {
            failed = true;
        }
        return failed ? Result.failure(WorkOutput.of(true)) : Result.success(WorkOutput.of(false));
    }

    /** Stores the answer's posts as the latest-posts list (a failed answer leaves it as it is). */
    public void handleResult(AppContainer container, HttpResponse response) {
        failed = true;
        try {
            if (response.isSuccessful() && response.body != null) {
                List<JSONObject> items = Posts.items(new JSONObject(Http.read(response.body.source())));
                if (all) {
                    store(this, container.database.allPostsDao(), items, AllPostsItem::new);
                } else {
                    store(this, container.database.latestPostsDao(), items, LatestPostsItem::new);
                }
                failed = false;
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (response.body != null) {
                    response.body.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    // One writer at a time: a request replaced meanwhile stores nothing over its replacement's rows.
    private static synchronized <T extends PostData> void store(Worker worker, PostDao<T> dao, List<JSONObject> items, Supplier<T> row) {
        if (worker.isStopped()) return;
        dao.deleteAll();
        for (JSONObject item : items) {
            dao.insert(Posts.fill(row.get(), item, "MUV"));
        }
    }

    /** Receives the HTTP answer for its worker (this$0). */
    public static final class RecentCallback {
        public final MuvPostRecentWorker this$0;

        public RecentCallback(MuvPostRecentWorker worker) {
            this.this$0 = worker;
        }
    }
}
