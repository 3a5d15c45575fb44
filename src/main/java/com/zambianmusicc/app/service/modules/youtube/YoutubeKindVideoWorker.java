package com.zambianmusicc.app.service.modules.youtube;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.WorkOutput;
import com.zambianmusicc.app.service.modules.Posts;

import org.json.JSONObject;

import app.youtube.VideoItem;

import java.util.List;

/**
 * Fetches one page of a YouTube kind's videos (YoutubeViewModel: "id", "unique_id", "is_channel",
 * "is_load_more"): a channel's uploads ({server}/youtube/channels/{unique_id}/videos) or a
 * playlist's items ({server}/youtube/playlists/{unique_id}/items), paged by "kind_page_token" + id.
 * A first load replaces the kind's list, a load-more appends; the end is stored as the token "end"
 * (not "": never loaded). It always clears "is_youtube_searching" + id and reports "is_has_failed".
 */
public final class YoutubeKindVideoWorker extends Worker {

    public YoutubeKindVideoWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Data input = getInputData();
        int id = input.getInt("id", 0);
        String uniqueId = input.getString("unique_id");
        boolean channel = input.getBoolean("is_channel", false);
        boolean loadMore = input.getBoolean("is_load_more", false);
        String tokenKey = "kind_page_token" + id;
        try {
            if (TextUtils.isEmpty(uniqueId)) {
                return Result.failure(WorkOutput.of(true));
            }
            if (loadMore && "end".equals(ServerSettings.getString(context, tokenKey))) {
                return Result.success(WorkOutput.of(false));
            }
            String url = ServerSettings.baseUrl(context) + "/youtube/"
                    + (channel ? "channels/" + Uri.encode(uniqueId) + "/videos" : "playlists/" + Uri.encode(uniqueId) + "/items")
                    + "?maxResults=20";
            if (loadMore) {
                url = Posts.param(url, "pageToken", ServerSettings.getString(context, tokenKey));
            }
            JSONObject page = Posts.fetchPage(url);
            List<VideoItem> videos = VideoStore.parsePage(Posts.items(page));
            VideoStore.save(((MyApplication) context).getAppContainer().database, id, !loadMore, videos);
            String next = Posts.nextToken(page);
            ServerSettings.putString(context, tokenKey, next.isEmpty() ? "end" : next);
            return Result.success(WorkOutput.of(false));
        } catch (Exception e) {
            return Result.failure(WorkOutput.of(true));
        } finally {
            ServerSettings.putFlag(context, "is_youtube_searching" + id, false);
        }
    }
}
