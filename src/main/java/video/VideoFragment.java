/*
 * Shows two lists in one vertical column: the served channels above a "Load more" button, and
 * video rows below it. The channel field picks which stored list is live: null means the search
 * results (VideoStore.SEARCH), otherwise the tapped channel's id. Both the button and the work
 * observers read that field. Z builds the view model, feeds channel rows and video rows into their
 * adapters, and starts following the search work. When followed work finishes for the live list,
 * its stored rows are read on a new thread and posted into videosResult, and from there reach
 * ActionDispatcher kind 15 through results.
 */
package video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;

import com.google.gson.Gson;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.service.modules.youtube.VideoStore;
import com.zambianmusicc.app.ui.activities.youtube.YoutubePlayerFsActivity;

import java.util.Arrays;

import adapters.RowsAdapter;
import app.callbacks2.ActionDispatcher;
import app.viewmodels.YoutubeViewModel;
import app.youtube.ChannelItem;
import app.youtube.VideoItem;
import config.RemoteConfig;
import data.Resource;
import lists.Screens;
import refresh.RefreshFragment;
import resultsadapter.ResultsLoader;
import androidx.paging.PagedList;

/**
 * The video results (YoutubeViewModel): the served channels ("youtube_channels_json") and the
 * videos that the search for "search_query" or a tapped channel stored (ActionDispatcher kind 15
 * shows them); "Load more" fetches the next page, a pull searches again, a video plays full screen.
 */
public final class VideoFragment extends RefreshFragment {
    public ResultsLoader loader;
    public final RowsAdapter channels = new RowsAdapter();
    public final MediatorLiveData<Resource> results = new MediatorLiveData<>();
    public YoutubeViewModel viewModel;
    // The channel shown; null while the search results show.
    ChannelItem channel;

    @Override
    protected View createContentView(Context context) {
        loader = new ResultsLoader();
        // A video tap puts its videoId under "video_id" in a Bundle sent as the "i_bundle" extra;
        // the row must be a VideoItem or the cast throws.
        loader.onRowClick = video -> {
            Bundle bundle = new Bundle();
            bundle.putString("video_id", ((VideoItem) video).videoId);
            startActivity(new Intent(context, YoutubePlayerFsActivity.class).putExtra("i_bundle", bundle));
        };
        // channel is set before follow so the observers' filter and the Load more button already
        // target it; the tags carry the id, e.g. id 7 gives "tag_kind_video_refresh_work7".
        channels.onRowClick = row -> {
            channel = (ChannelItem) row;
            follow(channel.id, "tag_kind_video_refresh_work" + channel.id, "tag_kind_load_more_work" + channel.id);
            viewModel.loadVideos(channel.id, channel.channelId, true);
        };
        Button more = new Button(context);
        more.setText(R.string.load_more);
        more.setOnClickListener(v -> {
            if (channel == null) viewModel.loadMoreSearch(viewModel.searchQuery);
            else viewModel.loadMoreVideos(channel.id, channel.channelId, true);
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(Screens.list(context, channels));
        content.addView(more);
        content.addView(Screens.list(context, loader));
        return content;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel = new ViewModelProvider(this).get(YoutubeViewModel.class);
        // getArguments() must be non-null here; a missing "search_query" leaves searchQuery null.
        viewModel.searchQuery = getArguments().getString("search_query");
        ChannelItem[] served = new Gson().fromJson(RemoteConfig.getInstance().getString("youtube_channels_json"), ChannelItem[].class);
        // When parsing gives null, an empty channel list is set rather than passing null to
        // Arrays.asList.
        viewModel.channelsResult.setValue(PagedList.of(Arrays.asList(served == null ? new ChannelItem[0] : served)));
        viewModel.channelsResult.observe(getViewLifecycleOwner(), channels::show);
        viewModel.videosResult.observe(getViewLifecycleOwner(), rows -> results.setValue(new Resource<>(rows)));
        results.observe(getViewLifecycleOwner(), new ActionDispatcher(this, 15));
        follow(VideoStore.SEARCH, "tag_search_refresh_work", "tag_search_load_more_work");
        reloadData();
    }

    /** Searches again from the first page and shows its results. */
    @Override
    public void reloadData() {
        // Clearing channel first makes the search list live again, so finished search work is
        // shown and Load more searches.
        channel = null;
        viewModel.refresh();
        super.reloadData();
    }

    // Each time work tagged so ends, puts list listId's stored rows in videosResult while it shows.
    private void follow(int listId, String... tags) {
        for (String tag : tags) {
            viewModel.workManager.getWorkInfosByTagLiveData(tag).observe(getViewLifecycleOwner(), states -> {
                // Only the first WorkInfo is checked, and only a finished one for the live list
                // posts rows: with channel id 7 shown, a finished search (listId SEARCH) is
                // ignored.
                if (!states.isEmpty() && states.get(0).state.isFinished() && listId == (channel == null ? VideoStore.SEARCH : channel.id)) {
                    // The store is read off the main thread, hence postValue rather than setValue.
                    new Thread(() -> viewModel.videosResult.postValue(PagedList.of(VideoStore.list(viewModel.repository.database, listId)))).start();
                }
            });
        }
    }
}
