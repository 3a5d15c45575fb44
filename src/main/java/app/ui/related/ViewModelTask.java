/*
 * With a query set, run marks searching on and queues YoutubeSearchWorker with that query and
 * is_load_more false. The request goes out as the unique work search_refresh_work under REPLACE,
 * so a search still pending under that name is replaced.
 */
package app.ui.related;

import android.content.Context;

import androidx.work.Data;

import com.zambianmusicc.app.service.modules.youtube.YoutubeSearchWorker;

import java.util.HashMap;

import app.viewmodels.YoutubeViewModel;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import util.ActivityUtils2;

/**
 * Background step of a view model (kind 5, YoutubeViewModel.refresh): searches again for the
 * current query from the first page, replacing a pending search.
 */
public final class ViewModelTask implements Runnable {
    public final Object target;
    public final int kind;

    public ViewModelTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        YoutubeViewModel viewModel = (YoutubeViewModel) target;
        // Without a query nothing is queued and the searching flag is left unchanged.
        if (viewModel.searchQuery == null) {
            return;
        }
        Context context = viewModel.getApplication().getApplicationContext();
        ActivityUtils2.setSearching(context, true);
        HashMap<String, Object> input = new HashMap<>();
        input.put("search_query", viewModel.searchQuery);
        input.put("is_load_more", false);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(YoutubeSearchWorker.class);
        builder.workSpec.input = new Data(input);
        // The tag differs from the unique name, so observers of tag_search_refresh_work follow
        // this request.
        viewModel.workManager.beginUniqueWork("search_refresh_work", ExistingWorkPolicy.REPLACE, builder.addTag("tag_search_refresh_work").build()).enqueue();
    }
}
