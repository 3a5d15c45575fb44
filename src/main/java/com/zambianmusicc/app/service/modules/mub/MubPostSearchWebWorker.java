package com.zambianmusicc.app.service.modules.mub;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.modules.Posts;
import com.zambianmusicc.app.service.WorkOutput;

import pf.ModuleSettings;

/**
 * The mub post search ("search_query"): asks the posts API for the blog's posts matching the query
 * (blogs/{id}/posts/search when the blog is configured, else {url or server}/posts?q=) and reports
 * "no_results_found" / "is_has_failed"; the search screen then lists what the web search finds.
 */
public final class MubPostSearchWebWorker extends Worker {

    public MubPostSearchWebWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String query = getInputData().getString("search_query");
        if (TextUtils.isEmpty(query)) {
            return Result.success(WorkOutput.search(true, false));
        }
        ModuleSettings mub = ModuleSettings.getModuleMub(context);
        String url;
        if (mub != null && !TextUtils.isEmpty(mub.url) && !TextUtils.isEmpty(mub.googleBlogId)) {
            url = ServerSettings.baseUrl(context) + "/blogs/" + Uri.encode(mub.googleBlogId) + "/posts/search";
        } else {
            url = (mub != null && !TextUtils.isEmpty(mub.url) ? mub.url : ServerSettings.baseUrl(context)) + "/posts";
        }
        try {
            boolean none = Posts.items(Posts.fetchPage(Posts.param(url, "q", query))).isEmpty();
            return Result.success(WorkOutput.search(none, false));
        } catch (Exception e) {
            return Result.failure(WorkOutput.search(false, true));
        }
    }
}
