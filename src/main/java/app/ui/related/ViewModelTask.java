package app.ui.related;

import android.content.Context;

import androidx.work.Data;

import com.zambianmusicc.app.service.modules.youtube.YoutubeSearchWorker;

import java.util.HashMap;

import app.viewmodels.YoutubeViewModel;
import t4.c_2;
import t4.i_2;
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
        if (viewModel.searchQuery == null) {
            return;
        }
        Context context = viewModel.getApplication().getApplicationContext();
        ActivityUtils2.setSearching(context, true);
        HashMap<String, Object> input = new HashMap<>();
        input.put("search_query", viewModel.searchQuery);
        input.put("is_load_more", false);
        i_2.a_2 builder = new i_2.a_2(YoutubeSearchWorker.class);
        builder.b.e = new Data(input);
        viewModel.workManager.a("search_refresh_work", c_2.REPLACE, builder.a("tag_search_refresh_work").b()).p();
    }
}
