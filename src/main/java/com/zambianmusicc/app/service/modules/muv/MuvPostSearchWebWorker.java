package com.zambianmusicc.app.service.modules.muv;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.modules.Posts;
import com.zambianmusicc.app.service.WorkOutput;

/**
 * The muv (video) post search ("search_query"): asks the posts API's video posts
 * ({server}/muv/posts?q=) and reports "no_results_found" / "is_has_failed"; the search screen then
 * lists what the web search finds.
 */
public final class MuvPostSearchWebWorker extends Worker {

    public MuvPostSearchWebWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String query = getInputData().getString("search_query");
        if (TextUtils.isEmpty(query)) {
            return Result.success(WorkOutput.search(true, false));
        }
        String url = Posts.param(ServerSettings.baseUrl(getApplicationContext()) + "/muv/posts", "q", query);
        try {
            boolean none = Posts.items(Posts.fetchPage(url)).isEmpty();
            return Result.success(WorkOutput.search(none, false));
        } catch (Exception e) {
            return Result.failure(WorkOutput.search(false, true));
        }
    }
}
