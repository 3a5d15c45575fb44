/*
 * Picks one label for the post, builds the page address for the configured blog or plain server,
 * fetches it, rewrites the post's related rows and saves the paging cursor for the next load-more.
 * The cursor keys "related_next_page_token" and "related_current_page" carry no post id, so they
 * hold whichever related list was fetched last.
 */
package com.zambianmusicc.app.service.modules.mub;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.PostDao;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.WorkOutput;
import com.zambianmusicc.app.service.modules.Posts;

import org.json.JSONObject;

import java.util.List;

import he.RelatedPostItem;
import pf.ModuleSettings;

/**
 * Fetches one page of the posts related to a post (RelatedPostsViewModel: "post_id",
 * "is_post_categories", "is_post_tags", "is_load_more"): the posts sharing its first category, or
 * its first tag when it has none, listed as related to it; with neither, none. Pages by token
 * ("related_next_page_token") when the blog is configured, else by page number
 * ("related_current_page"), like {@link MubPostWorker}. A refresh replaces the post's related rows.
 */
public final class MubPostRelatedWorker extends Worker {

    public MubPostRelatedWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Data input = getInputData();
        String postId = input.getString("post_id");
        boolean loadMore = input.getBoolean("is_load_more", false);
        // Only the first non-blank name is used: categories "Jazz, Pop" give "Jazz"; categories "
        // , " give null, so the first tag is tried.
        String label = first(input.getString("is_post_categories"));
        if (TextUtils.isEmpty(label)) {
            label = first(input.getString("is_post_tags"));
        }
        // With no label nothing is fetched or deleted, so any earlier related rows for this post
        // stay listed.
        if (TextUtils.isEmpty(label)) {
            return Result.success(WorkOutput.of(false));
        }
        try {
            ModuleSettings mub = ModuleSettings.getModuleMub(context);
            // Token paging needs both url and googleBlogId; it then asks the server base, not
            // mub.url.
            boolean byToken = mub != null && !TextUtils.isEmpty(mub.url) && !TextUtils.isEmpty(mub.googleBlogId);
            // At least 10 per page: relatedPerPage 4 gives 10, 25 gives 25, and missing settings
            // give 10.
            int perPage = Math.max(10, mub != null ? mub.relatedPerPage : 0);
            // A refresh ignores the stored cursor and starts from an empty token or page 1.
            String token = loadMore ? ServerSettings.getString(context, "related_next_page_token") : "";
            int page = loadMore ? ServerSettings.getPage(context, "related_current_page") : 1;
            // An empty stored token on a load-more means the last fetch returned no next page, so
            // it ends without a request.
            if (loadMore && byToken && TextUtils.isEmpty(token)) {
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
            url = Posts.param(url, "labels", label);
            JSONObject json = Posts.fetchPage(url);
            List<JSONObject> items = Posts.items(json);

            PostDao<RelatedPostItem> dao = ((MyApplication) context).getAppContainer().database.relatedPostsDao();
            // Old rows are removed only after the fetch has succeeded, so a failed refresh keeps
            // the previous list.
            if (!loadMore) {
                for (RelatedPostItem old : dao.getRelatedPosts(postId).create().loadRange(0, Integer.MAX_VALUE)) {
                    dao.deleteById(old.id);
                }
            }
            for (JSONObject item : items) {
                RelatedPostItem row = Posts.fill(new RelatedPostItem(), item, "MUB");
                // The post itself can match its own label and is skipped.
                if (row.postId != null && row.postId.equals(postId)) {
                    continue;
                }
                row.relatedTo = postId;
                dao.insert(row);
            }
            if (byToken) {
                ServerSettings.putString(context, "related_next_page_token", Posts.nextToken(json));
            } else if (!items.isEmpty()) {
                ServerSettings.putPage(context, "related_current_page", page + 1);
            }
            return Result.success(WorkOutput.of(false));
        } catch (Exception e) {
            return Result.failure(WorkOutput.of(true));
        }
    }

    // The first non-empty name of a comma-separated list, or null.
    private static String first(String list) {
        // A null list and a list of only commas or spaces both give null.
        if (list != null) {
            for (String name : list.split(",")) {
                if (!name.trim().isEmpty()) {
                    return name.trim();
                }
            }
        }
        return null;
    }
}
