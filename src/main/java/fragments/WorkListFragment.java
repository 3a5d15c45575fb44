/*
 * Shows the module posts in a RecyclerView whose adapter field is set in createContentView;
 * reloadData and both click handlers use that field, so they depend on the view having been made.
 * reloadData hands loadInto a read of every MubPostItem row from the app's database, and a tap on
 * a post or on its more button opens that post through ModuleFragment.
 */
package fragments;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import adapters.RelatedPostAdapter;
import he.MubPostItem;
import modules.ModuleFragment;

/** The module posts as a list, reloaded whenever the followed work ends (MultiCallback kind 9). */
public class WorkListFragment extends WorkStateFragment implements RelatedPostAdapter.OnPostClickListener {
    public RelatedPostAdapter adapter;

    @Override
    protected int observerKind() {
        return 9;
    }

    @Override
    protected View createContentView(Context context) {
        adapter = new RelatedPostAdapter(context, this);
        RecyclerView list = createList(context);
        list.setAdapter(adapter);
        return list;
    }

    /** The list view the posts show in. */
    protected RecyclerView createList(Context context) {
        // Subclasses override this to change the layout, as the grid screen returns an auto-fit
        // grid; the adapter is attached to whichever view comes back.
        return new RecyclerView(context);
    }

    @Override
    public void reloadData() {
        final AppDatabase database = ((MyApplication) requireContext().getApplicationContext()).getAppContainer().database;
        loadInto(adapter, new Callable<List<MubPostItem>>() {
            @Override
            public List<MubPostItem> call() {
                return database.mubPostsDao().getAll();
            }
        });
    }

    @Override
    public void onPostClick(int position) {
        // position indexes adapter.posts, so it must be a row the adapter currently holds.
        ModuleFragment.openPost(this, adapter.posts.get(position));
    }

    @Override
    public void onPostMoreClick(int position) {
        onPostClick(position);
    }
}
