package modules;

import android.view.View;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.service.modules.mub.MubPostSearchWebWorker;

import app.callbacks2.MultiCallback;
import search.WebSearchFragment;
import androidx.work.WorkManager;

/**
 * The mub web search: runs the mub search for the query, then shows the search page of the first
 * web-view source of "mub_web_search_json" (MultiCallback kind 19).
 */
public class ModuleWebSearchFragment extends WebSearchFragment {
    public boolean hasFailed;

    @Override
    protected void follow(WorkManager manager) {
        manager.getWorkInfosByTagLiveData("mub_web_search_work").observe(getViewLifecycleOwner(), new MultiCallback(this, 19));
    }

    @Override
    protected void startSearch() {
        enqueue(WorkManager.getInstance(requireContext()), MubPostSearchWebWorker.class, "mub_web_search_work");
    }

    /** No search page could be shown: the loading notice goes and the error shows. */
    public void showSearchFailed() {
        if (offlineView != null) {
            offlineView.setVisibility(View.GONE);
        }
        showError(R.string.error);
    }
}
