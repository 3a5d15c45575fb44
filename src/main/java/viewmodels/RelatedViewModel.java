package viewmodels;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.work.Data;

import com.zambianmusicc.app.service.modules.mub.MubPostRelatedWorker;

import java.util.HashMap;

import app.viewmodel.RelatedPostsViewModel;
import he.RelatedPostItem;
import androidx.paging.PagedList;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * View model of the muv related screens. The related rows are paged and cleared as the related
 * posts view model does; the fetches run under the muv work names that the screens follow
 * ("related_muv_post_refresh_work", "related_muv_post_load_more_work").
 */
public final class RelatedViewModel extends AndroidViewModel {
    public final WorkInfoSource workManager;
    private final RelatedPostsViewModel posts;
    public final MediatorLiveData<PagedList<RelatedPostItem>> postsData;
    /** The post the screen shows related posts of (createPostBundle keys); set before setup(). */
    public Bundle arguments;

    public RelatedViewModel(Application application) {
        super(application);
        workManager = new WorkInfoSource(WorkManager.getInstance(application.getApplicationContext()));
        posts = new RelatedPostsViewModel(application);
        postsData = posts.getPostsLiveData();
    }

    /** Starts paging the related rows of the post in arguments into postsData. */
    public void setup() {
        posts.setArguments(arguments);
        posts.loadRelatedPosts();
    }

    /** Fetches the first page again, replacing a pending refresh. */
    public void refresh() {
        enqueue(false, "related_muv_post_refresh_work");
    }

    /** Fetches the next page. */
    public void loadMore() {
        enqueue(true, "related_muv_post_load_more_work");
    }

    /** Forgets the paging position and the cached related rows. */
    public void reset() {
        posts.resetPagingState();
    }

    private void enqueue(boolean loadMore, String name) {
        HashMap<String, Object> input = new HashMap<>();
        input.put("post_id", arguments.getString("post_id"));
        input.put("is_post_categories", arguments.getString("b_categories", ""));
        input.put("is_post_tags", arguments.getString("b_tags", ""));
        input.put("is_load_more", loadMore);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MubPostRelatedWorker.class);
        builder.workSpec.input = new Data(input);
        workManager.manager.beginUniqueWork("name_" + name, ExistingWorkPolicy.REPLACE, builder.addTag(name).build()).enqueue();
    }
}
