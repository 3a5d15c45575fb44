/*
 * Reads the search setting from remote config, then either only signals the WebView search or
 * fetches a page with the setting's headers, stores it under VideoStore.SEARCH and keeps the
 * next-page token. Every path, early returns included, ends in the finally that clears
 * "is_youtube_searching".
 */
package com.zambianmusicc.app.service.modules.youtube;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.model.youtube.YoutubeWebSearch;
import com.zambianmusicc.app.service.Http;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.modules.Posts;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.youtube.VideoItem;
import config.RemoteConfig;
import youtube.YoutubeSearchFragment;

/**
 * The video search ("search_query", "is_load_more"). With "youtube_search_json" set to search in
 * a WebView it only reports "is_search_with_webview" (the search screen loads the page). Otherwise
 * it fetches one page of results, from that setting's search page (as the search screen builds
 * it) or else {server}/youtube/search?q=, paged by "search_page_token": a new search replaces the
 * results, a load-more appends. It always clears "is_youtube_searching" and reports
 * "no_results_found" and "is_has_failed".
 */
public final class YoutubeSearchWorker extends Worker {

    public YoutubeSearchWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Data input = getInputData();
        String query = input.getString("search_query");
        boolean loadMore = input.getBoolean("is_load_more", false);
        try {
            YoutubeWebSearch config = null;
            String json = RemoteConfig.getInstance().getString("youtube_search_json");
            if (!TextUtils.isEmpty(json)) {
                // A malformed setting throws here and ends as a failure.
                config = new Gson().fromJson(json, YoutubeWebSearch.class);
            }
            // Checked before the query, so the WebView answer is given even for an empty query.
            if (config != null && config.isSearchWithWebView) {
                return Result.success(output(true, false, false));
            }
            if (TextUtils.isEmpty(query)) {
                // Nothing is fetched or stored; the previous results stay in the list.
                return Result.success(output(false, true, false));
            }
            String url;
            if (config != null && !TextUtils.isEmpty(config.searchUrl)) {
                url = YoutubeSearchFragment.searchPage(config, query);
            } else {
                url = Posts.param(ServerSettings.baseUrl(context) + "/youtube/search", "q", query);
            }
            // Added to both address forms.
            url = Posts.param(url, "maxResults", "20");
            if (loadMore) {
                // Only a load-more reads the stored token; a new search starts from the first
                // page.
                url = Posts.param(url, "pageToken", ServerSettings.getString(context, "search_page_token"));
            }
            JSONObject page = new JSONObject(Http.get(url, config == null ? null : config.headers));
            List<VideoItem> videos = VideoStore.parsePage(Posts.items(page));
            VideoStore.save(((MyApplication) context).getAppContainer().database, VideoStore.SEARCH, !loadMore, videos);
            // Overwritten after every page, so the next load-more continues from this one.
            ServerSettings.putString(context, "search_page_token", Posts.nextToken(page));
            // "no_results_found" only for a new search with no parsed videos; an empty load-more
            // page leaves earlier results shown.
            return Result.success(output(false, !loadMore && videos.isEmpty(), false));
        } catch (Exception e) {
            return Result.failure(output(false, false, true));
        } finally {
            ServerSettings.putFlag(context, "is_youtube_searching", false);
        }
    }

    /**
     * All three keys are always set, so readers never see a missing flag.
     */
    private static Data output(boolean withWebView, boolean noResults, boolean failed) {
        Map<String, Object> values = new HashMap<>();
        values.put("is_search_with_webview", withWebView);
        values.put("no_results_found", noResults);
        values.put("is_has_failed", failed);
        return new Data(values);
    }
}
