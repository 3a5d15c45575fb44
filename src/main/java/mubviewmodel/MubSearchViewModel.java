package mubviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.work.Data;

import com.zambianmusicc.app.service.modules.mub.MubPostSearchWebWorker;

import java.util.HashMap;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/** View model of the mub search: runs the post search for a query under the tag "mub_search_work". */
public final class MubSearchViewModel extends AndroidViewModel {
    public final WorkManager workManager;
    public String searchQuery;

    public MubSearchViewModel(Application application) {
        super(application);
        workManager = WorkManager.getInstance(application.getApplicationContext());
    }

    /** Searches for query, replacing a search still pending. */
    public void search(String query) {
        searchQuery = query;
        HashMap<String, Object> input = new HashMap<>();
        input.put("search_query", query);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MubPostSearchWebWorker.class);
        builder.workSpec.input = new Data(input);
        workManager.beginUniqueWork("name_mub_search_work", ExistingWorkPolicy.REPLACE, builder.addTag("mub_search_work").build()).enqueue();
    }
}
