package panels;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import adapters.RowsAdapter;
import app.callbacks2.DispatchCallback;
import app.tasks.TaskRunner;
import entity.EntryEntity;
import lists.Screens;

/**
 * The image pages of an entry screen: one page per stored entry id, read in the background
 * (ImageLoader through TaskRunner kind 19). itemId or listId (arguments item_id, list_id) is
 * where the current page is remembered; the page shown goes to DispatchCallback.updatePage.
 */
public final class ImageFragment extends Fragment {
    public final ImagesAdapter adapter = new ImagesAdapter();
    public int itemId;
    public int listId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            itemId = args.getInt("item_id");
            listId = args.getInt("list_id");
        }
        View list = Screens.list(requireContext(), adapter);
        // The page shown is the first visible one; each change goes to DispatchCallback's
        // updatePage (counter, entry bundle, history, remembered position).
        DispatchCallback pages = new DispatchCallback(this, 0);
        ((AbsListView) list).setOnScrollListener(new AbsListView.OnScrollListener() {
            private int shown = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first != shown) pages.updatePage(shown = first, total);
            }
        });
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Screens.BACKGROUND.execute(new TaskRunner(new ImageLoader(this), 19, this));
    }

    /** The pages: one per image id. */
    public static final class ImagesAdapter extends RowsAdapter {
        public int[] imageIds = new int[0];

        /** Shows these image ids, one page each. */
        public void setImageIds(int[] ids) {
            imageIds = ids == null ? new int[0] : ids;
            List<String> pages = new ArrayList<>();
            for (int id : imageIds) pages.add("#" + id);
            show(pages);
        }
    }

    /** Reads the image ids (the stored entries' ids) in the background; onLoaded shows them. */
    public static final class ImageLoader {
        public final WeakReference<ImageFragment> fragmentRef;
        private final Context context;

        public ImageLoader(ImageFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.context = fragment.requireContext().getApplicationContext();
        }

        /** The stored entries' ids, newest first. */
        public int[] computeValues() {
            List<EntryEntity> entries = Screens.database(context).entryDao().getAll();
            int[] ids = new int[entries.size()];
            for (int i = 0; i < ids.length; i++) ids[i] = entries.get(i).id;
            return ids;
        }

        /** The read ids, on the main thread. */
        public void onLoaded(int[] ids) {
            ImageFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) fragment.adapter.setImageIds(ids);
        }
    }
}
