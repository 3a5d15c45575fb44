package com.zambianmusicc.app.service.modules.mub;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.db.PostDao;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.WorkOutput;
import com.zambianmusicc.app.service.modules.Posts;

import org.json.JSONObject;

import java.util.List;

import he.MubPostItem;
import pf.ModuleSettings;

/**
 * Fetches one page of a mub module's posts (ModulePostsViewModel: "module_id", "cat_id",
 * "is_load_more") into the module posts list. With the blog configured (url and googleBlogId) it
 * pages by token through the posts API's blogs/{id}/posts; otherwise by page number through
 * {url or server}/posts. A refresh replaces the module's rows with the first page, a load-more
 * appends the next one. It always clears "current_mub_page_loading" + module id, and reports
 * "is_has_failed" in its output.
 */
public final class MubPostWorker extends Worker {

    public MubPostWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Data input = getInputData();
        int moduleId = input.getInt("module_id", 0);
        String catId = input.getString("cat_id");
        boolean loadMore = input.getBoolean("is_load_more", false);
        String tokenKey = "mub_next_page_token" + moduleId;
        String pageKey = "mub_current_page" + moduleId;
        try {
            ModuleSettings mub = ModuleSettings.getModuleMub(context);
            boolean byToken = mub != null && !TextUtils.isEmpty(mub.url) && !TextUtils.isEmpty(mub.googleBlogId);
            int perPage = Math.max(15, mub != null ? mub.postPerPage : 0);
            String token = loadMore ? ServerSettings.getString(context, tokenKey) : "";
            int page = loadMore ? ServerSettings.getPage(context, pageKey) : 1;
            if (loadMore && byToken && TextUtils.isEmpty(token)) {
                // The last page is already listed.
                return Result.success(WorkOutput.of(false));
            }
            String url;
            if (byToken) {
                url = ServerSettings.baseUrl(context) + "/blogs/" + Uri.encode(mub.googleBlogId)
                        + "/posts?maxResults=" + perPage;
                url = Posts.param(url, "pageToken", token);
            } else {
                String base = mub != null && !TextUtils.isEmpty(mub.url) ? mub.url : ServerSettings.baseUrl(context);
                url = base + "/posts?page=" + page + "&per_page=" + perPage;
            }
            url = Posts.param(url, "labels", catId);
            JSONObject json = Posts.fetchPage(url);
            List<JSONObject> items = Posts.items(json);

            AppDatabase database = ((MyApplication) context).getAppContainer().database;
            PostDao<MubPostItem> dao = database.mubPostsDao();
            if (!loadMore) {
                for (MubPostItem old : dao.getModulePosts(moduleId).create().loadRange(0, Integer.MAX_VALUE)) {
                    dao.deleteById(old.id);
                }
            }
            for (JSONObject item : items) {
                MubPostItem row = Posts.fill(new MubPostItem(), item, "MUB");
                row.moduleId = moduleId;
                dao.insert(row);
            }
            if (byToken) {
                ServerSettings.putString(context, tokenKey, Posts.nextToken(json));
            } else if (!items.isEmpty()) {
                ServerSettings.putPage(context, pageKey, page + 1);
            }
            return Result.success(WorkOutput.of(false));
        } catch (Exception e) {
            return Result.failure(WorkOutput.of(true));
        } finally {
            ServerSettings.putFlag(context, "current_mub_page_loading" + moduleId, false);
        }
    }
}
