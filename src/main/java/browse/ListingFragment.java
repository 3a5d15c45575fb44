/*
 * Lists a module's posts in a RelatedPostAdapter fed by each paged list from the view model, and
 * shows error text when the first work info under refreshWorkTag() carries the "is_has_failed"
 * flag. The observers are attached after createContentView has set adapter, so posts arriving then
 * find it ready. A tap on a post, or on its "more" control, opens that post through openPost.
 */
package browse;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zambianmusicc.app.R;

import adapters.RelatedPostAdapter;
import app.ui.click.ActionClickHandler;
import he.MubPostItem;
import modules.ModuleFragment;
import androidx.paging.PagedList;

/** A module's posts as a plain listing; a tap on the error text of a failed fetch reloads it (ActionClickHandler kind 8). */
public final class ListingFragment extends ModuleFragment implements RelatedPostAdapter.OnPostClickListener {
    public RelatedPostAdapter adapter;

    @Override
    protected View createContentView(Context context) {
        adapter = new RelatedPostAdapter(context, this);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new Observer<PagedList<MubPostItem>>() {
            @Override
            public void onChanged(PagedList<MubPostItem> list) {
                adapter.d.e(list);
            }
        });
        errorView.setOnClickListener(new ActionClickHandler(this, 8));
        // A failed fetch shows the error text.
        viewModel.getWorkManager().getWorkInfosByTagLiveData(refreshWorkTag()).observe(getViewLifecycleOwner(), l -> showError(!l.isEmpty() && l.get(0).outputData.getBoolean("is_has_failed", false) ? R.string.error : 0));
    }

    /** Fetches the listing's first page again. */
    public void reload() {
        // Passing 0 clears the error, the same value the work observer passes when there is no
        // work info or no failure flag.
        showError(0);
        onRefresh();
    }

    @Override
    public void onPostClick(int position) {
        // The position indexes adapter.posts directly, so it must fall within that list.
        openPost(this, adapter.posts.get(position));
    }

    @Override
    public void onPostMoreClick(int position) {
        // The "more" control opens the post just as a plain tap does.
        onPostClick(position);
    }
}
