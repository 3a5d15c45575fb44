package video;

import com.zambianmusicc.app.service.modules.muv.MuvPostSearchWebWorker;

import app.callbacks2.MultiCallback;
import modules.ModuleWebSearchFragment;
import androidx.work.WorkManager;

/** The muv (video) web search: as the mub one, with "muv_web_search_json" (MultiCallback's default kind). */
public final class VideoWebSearchFragment extends ModuleWebSearchFragment {

    @Override
    protected void follow(WorkManager manager) {
        manager.getWorkInfosByTagLiveData("muv_web_search_work").observe(getViewLifecycleOwner(), new MultiCallback(this, 11));
    }

    @Override
    protected void startSearch() {
        enqueue(WorkManager.getInstance(requireContext()), MuvPostSearchWebWorker.class, "muv_web_search_work");
    }
}
