/*
 * Shows the stored entries as a paged list in pages of 20. A DataSource.Factory whose pages are
 * slices of the full entry list is wrapped into a paging source that runs on the shared background
 * executor. A LivePagedList built on that source delivers each PagedList on the main executor to
 * SharedCallback kind 16. That observer is tied to the view's lifecycle, and onCreateView creates
 * the adapter before it can fire.
 */
package feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.paging.DataSource;

import java.util.List;

import app.callbacks2.SharedCallback;
import com.zambianmusicc.app.db.AppDatabase;
import entity.EntryEntity;
import feedadapters.FeedCategoryAdapter;
import lists.Screens;
import androidx.paging.PagedList;
import androidx.paging.SuspendingPagingSourceFactory;
import androidx.paging.LegacyPagingSourceFactory;
import androidx.paging.LivePagedList;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;

/** A feed category's posts: the stored entries as a paged list, each delivered to its adapter (SharedCallback kind 16). */
public final class FeedCategoryFragment extends Fragment {
    public FeedCategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new FeedCategoryAdapter();
        return Screens.list(requireContext(), adapter);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        AppDatabase db = Screens.database(requireContext());
        DataSource.Factory<Integer, EntryEntity> entries = new DataSource.Factory<Integer, EntryEntity>() {
            @Override
            public DataSource<Integer, EntryEntity> create() {
                return new DataSource<Integer, EntryEntity>() {
                    @Override
                    public List<EntryEntity> loadRange(int start, int count) {
                        // Every page load reads all entries and then slices them, so each page
                        // costs a full getAll, and the list may change between two pages.
                        List<EntryEntity> all = db.entryDao().getAll();
                        // Both ends are clamped to the list size, so a range past the end returns
                        // an empty list instead of throwing; e.g. with 45 entries, start 40 and
                        // count 20 give subList(40, 45), five entries, while start 60 gives
                        // subList(45, 45), empty.
                        return all.subList(Math.min(start, all.size()), Math.min(start + count, all.size()));
                    }
                };
            }
        };
        // This single dispatcher built from Screens.BACKGROUND serves both source creation and
        // page fetching.
        CoroutineDispatcher background = ExecutorsKt.from(Screens.BACKGROUND);
        // GlobalScope is passed as the coroutine scope, so the paging coroutines are not scoped to
        // this fragment; only the observer is tied to the view lifecycle.
        new LivePagedList<>(GlobalScope.INSTANCE, new PagedList.Config.Builder().setPageSize(20).build(), null, new SuspendingPagingSourceFactory<>(background, new LegacyPagingSourceFactory<>(background, entries)),
                ExecutorsKt.from(requireContext().getMainExecutor()), background).observe(getViewLifecycleOwner(), new SharedCallback(this, 16));
    }
}
