/*
 * Builds the detail screen's list and keeps it current with the posts' work. Each change to the
 * info of the work tagged all_posts_work starts a background read of every post through
 * Screens.load. The read's Resource is set on a MediatorLiveData, whose observer is
 * ActionDispatcher kind 12 bound to this fragment.
 */
package details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;

import app.callbacks2.ActionDispatcher;
import data.Resource;
import detailadapter.DetailLoader;
import lists.Screens;
import androidx.work.WorkManager;

/** The detail screen: all posts, read again as their work changes state; each read goes to its loader. */
public final class DetailFragment extends Fragment {
    public DetailLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loader = new DetailLoader();
        // No sources are added to this MediatorLiveData, so it carries only the values set by the
        // read below; its observer is tied to the fragment's lifecycle, not the view's.
        MediatorLiveData<Resource> posts = new MediatorLiveData<>();
        posts.observe(this, new ActionDispatcher(this, 12));
        // The work-info list s is ignored: any change, including the first delivery on observe,
        // triggers a full getAll re-read.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData("all_posts_work").observe(this, s -> Screens.load(this, () -> new Resource<>(Screens.database(requireContext()).allPostsDao().getAll()), posts::setValue));
        return Screens.list(requireContext(), loader);
    }
}
