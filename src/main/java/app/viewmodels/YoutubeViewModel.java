/*
 * Holds YouTube listing state for a screen and starts loading through WorkManager. Two
 * MediatorLiveData results start out as null. refresh queues a task on a background executor. Each
 * of the three load methods reads a searching flag and a stored page token from the default
 * preferences, sets the flag and enqueues a one-time worker with the source details as input. An
 * initial load needs an empty token and a load-more needs a non-empty one, so for a given id at
 * most one of the two enqueues in any state.
 */
package app.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.WorkNames;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.preference.PreferenceManager;
import androidx.work.Data;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.service.modules.youtube.YoutubeKindVideoWorker;
import com.zambianmusicc.app.service.modules.youtube.YoutubeSearchWorker;

import app.ui.related.ViewModelTask;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import util.ActivityUtils2;
import pf.ExecutorHolder;

import androidx.paging.PagedList;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import app.youtube.ChannelItem;
import app.youtube.VideoItem;

import ud.AppContainer;

import app.helpers.DataHelper;

public final class YoutubeViewModel extends AndroidViewModel {
    public final ExecutorHolder executor = new ExecutorHolder();
    public final MediatorLiveData<PagedList<ChannelItem>> channelsResult;
    public final MediatorLiveData<PagedList<VideoItem>> videosResult;
    public final AppContainer repository;
    public final WorkManager workManager;

    public String searchQuery;

    public YoutubeViewModel(Application application) {
        super(application);
        this.workManager = WorkManager.getInstance(application.getApplicationContext());
        this.repository = ((MyApplication) application).getAppContainer();
        this.channelsResult = new MediatorLiveData<>();
        this.videosResult = new MediatorLiveData<>();
        // Setting null explicitly gives each LiveData a value, so an observer attached later
        // receives null at once.
        this.channelsResult.setValue(null);
        this.videosResult.setValue(null);
    }

    public final void refresh() {
        ActivityUtils2.prepareYoutubeRefresh(getApplication().getApplicationContext());
        // The preparation call runs on the calling thread, and only then is the ViewModelTask with
        // code 5 queued on the background executor.
        this.executor.backgroundExecutor.execute(new ViewModelTask(this, 5));
    }

    public final void loadMoreVideos(final int id, final String uniqueId, final boolean isChannelSource) {
        Application app = getApplication();
        final Context appCtx = app.getApplicationContext();
        final String token = ActivityUtils2.getKindPageToken(appCtx, id);
        final SharedPreferences prefs =
                appCtx.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appCtx), 0);
        // The flag is per source: its key is is_youtube_searching followed by the id, so id 7
        // reads is_youtube_searching7.
        final boolean searching = prefs.getBoolean("is_youtube_searching" +
                id, false);
        // Load-more needs an idle source and a stored page token. An empty or null token means
        // nothing is queued.
        if (!searching &&
                !TextUtils.isEmpty(token)) {
            Context ctx = getApplication().getApplicationContext();
            // The flag is set before enqueueing, so a second call for the same id is rejected even
            // before the worker starts. This method never clears it.
            ActivityUtils2.setKindSearching(ctx, id, true);

            try {
                Map<String, Object> data = new HashMap<>();
                data.put("id", id);
                data.put("unique_id", uniqueId);
                data.put("is_channel", isChannelSource);
                data.put("is_load_more", true);
                Data inputData = new Data(data);
                Data.e(inputData);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(YoutubeKindVideoWorker.class);
                builder.workSpec.input = inputData;
                OneTimeWorkRequest request = builder.addTag("tag_kind_load_more_work" + id).build();
                String uniqueWorkName = "kind_load_more_work" + id;
                // With KEEP, an unfinished load-more for the same id stays in place and this
                // request is dropped. Exceptions from building or enqueueing are swallowed.
                WorkManager.getInstance(appCtx)
                        .beginUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, request)
                        .enqueue();
            } catch (Exception ignored) { }
        }
    }

    public final void loadMoreSearch(final String cacheId) {
        final Application app = getApplication();
        final Context appCtx = app.getApplicationContext();

        final String token = ActivityUtils2.getSearchPageToken(appCtx);
        // A new random id is written to web_view_page_down on every call, before the searching and
        // token checks, so it changes even when no work is queued.
        final String webViewId = UUID.randomUUID().toString();
        appCtx.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appCtx), 0)
            .edit()
            .putString("web_view_page_down", webViewId)
            .apply();
        final SharedPreferences prefs =
            appCtx.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appCtx), 0);
        // Search uses a single global flag with no id suffix, unlike the per-source loads.
        final boolean searching = prefs.getBoolean("is_youtube_searching", false);
        if (!searching &&
            !TextUtils.isEmpty(token)) {
            Context ctx = appCtx;
            ActivityUtils2.setSearching(ctx, true);
            HashMap<String, Object> data = new HashMap<>();
            data.put("search_query", cacheId);
            // The query and an is_load_more value of true make up the worker's input.
            Data inputData = DataHelper.putAndBuild(data, "is_load_more", Boolean.TRUE, data);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(YoutubeSearchWorker.class);
            builder.workSpec.input = inputData;
            OneTimeWorkRequest request = builder.addTag("tag_search_load_more_work").build();
            WorkManager.getInstance(appCtx)
                    .beginUniqueWork("search_load_more_work", ExistingWorkPolicy.REPLACE, request)
                    .enqueue();
        }

    }

    public final void loadVideos(final int id, final String uniqueId, final boolean isChannelSource) {
        Application app = getApplication();
        final Context appCtx = app.getApplicationContext();
        final String token = ActivityUtils2.getKindPageToken(appCtx, id);
        final SharedPreferences prefs =
                appCtx.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appCtx), 0);
        final boolean searching =
                prefs.getBoolean("is_youtube_searching" + id, false);
        // An initial load runs only when no page token is stored; once a token exists, only
        // loadMoreVideos can queue work for this id.
        if (!searching &&
                TextUtils.isEmpty(token)) {
            Context ctx = appCtx;
            ActivityUtils2.setKindSearching(ctx, id, true);
            HashMap<String, Object> data = new HashMap<>();
            data.put("id", id);
            data.put("unique_id", uniqueId);
            data.put("is_channel", isChannelSource);
            Data inputData = DataHelper.putAndBuild(data, "is_load_more", Boolean.FALSE, data);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(YoutubeKindVideoWorker.class);
            builder.workSpec.input = inputData;
            OneTimeWorkRequest request = builder.addTag("tag_kind_video_refresh_work" + id).build();
            // The unique name comes from WorkNames.withId, while the tag is plain concatenation.
            // With KEEP, an unfinished refresh under that name wins over this request.
            String uniqueWorkName = WorkNames.withId("kind_video_refresh_work", id);
            WorkManager.getInstance(appCtx)
                    .beginUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, request)
                    .enqueue();

        }
    }
}
