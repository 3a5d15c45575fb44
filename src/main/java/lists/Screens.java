package lists;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.db.AppDatabase;

import adapters.RowsAdapter;
import app.callbacks2.CallbackDispatcher;
import androidx.paging.PagedList;
import androidx.paging.LegacyPagingSourceFactory;
import androidx.paging.SuspendingPagingSourceFactory;
import androidx.paging.LivePagedList;
import androidx.work.WorkManager;
import viewmodels.WorkInfoSource;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import androidx.fragment.app.Fragment;
import androidx.paging.DataSource;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;
import androidx.preference.PreferenceManager;

/** View and loading helpers shared by the list screens. */
public final class Screens {
    /** Runs the screens' database reads off the main thread, one at a time. */
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private Screens() {
    }

    /** A root that stacks the given views (nulls skipped), each filling it. */
    public static FrameLayout frame(Context context, View... children) {
        FrameLayout root = new FrameLayout(context);
        for (View child : children) {
            if (child != null) {
                root.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return root;
    }

    /**
     * A pull-to-refresh layout around a list and its error view; the list views find the error
     * view as their sibling.
     */
    public static SwipeRefreshLayout swipe(Context context, View list, View errorView) {
        SwipeRefreshLayout layout = new SwipeRefreshLayout(context);
        layout.addView(list);
        layout.addView(errorView);
        return layout;
    }

    /** A list view showing this adapter. */
    public static RecyclerView list(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView view = new RecyclerView(context);
        view.setAdapter(adapter);
        return view;
    }

    /** The error view: its message text has id error_msg; hidden until a load fails. */
    public static TextView errorView(Context context) {
        TextView view = new TextView(context);
        view.setId(R.id.error_msg);
        view.setVisibility(View.GONE);
        return view;
    }

    /** A hidden progress spinner. */
    public static ProgressBar progressView(Context context) {
        ProgressBar view = new ProgressBar(context);
        view.setVisibility(View.GONE);
        return view;
    }

    /** The app's default preferences, whose changes the screens follow. */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** Fixed rows (the settings and their choices) as paged live data, read a page at a time. */
    public static <T> MediatorLiveData<PagedList<T>> paged(List<T> rows) {
        return paged(new DataSource.Factory<Integer, T>() {
            @Override
            public DataSource<Integer, T> create() {
                return new DataSource<Integer, T>() {
                    @Override
                    public List<T> loadRange(int start, int count) {
                        return rows.subList(Math.min(start, rows.size()), Math.min(start + count, rows.size()));
                    }
                };
            }
        });
    }

    /** The app's database. */
    public static AppDatabase database(Context context) {
        return ((MyApplication) context.getApplicationContext()).getAppContainer().database;
    }

    /** Shows the stored entries in these rows (read in the background). */
    public static void entries(Fragment fragment, adapters.RowsAdapter rows) {
        AppDatabase db = database(fragment.requireContext());
        load(fragment, () -> db.entryDao().getAll(), rows::show);
    }

    /**
     * Runs read in the background and hands its result to show on the main thread while the
     * fragment is still added. A failed read shows null.
     */
    public static <T> void load(Fragment fragment, Callable<T> read, Consumer<T> show) {
        BACKGROUND.execute(() -> {
            T result;
            try {
                result = read.call();
            } catch (Exception e) {
                result = null;
            }
            T value = result;
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isDestroyed()) {
                activity.runOnUiThread(() -> {
                    if (fragment.isAdded()) show.accept(value);
                });
            }
        });
    }

    /**
     * Lists all posts in list (a new one first in root when null), read again as their work changes
     * state; its states go to observer, as ConfigEntry rows unless it is a CallbackDispatcher.
     */
    public static <V extends View> V posts(Fragment fragment, Observer observer, V root, RecyclerView list) {
        if (list == null) ((ViewGroup) root).addView(list = new RecyclerView(fragment.requireContext()), 0);
        RowsAdapter rows = new RowsAdapter();
        list.setAdapter(rows);
        WorkManager work = WorkManager.getInstance(fragment.requireContext());
        MediatorLiveData states = work.getWorkInfosByTagLiveData("all_posts_work");
        states.observe(fragment, s -> load(fragment, database(fragment.requireContext()).allPostsDao()::getAll, rows::show));
        (observer instanceof CallbackDispatcher ? states : new WorkInfoSource(work).getWorkInfo("all_posts_work")).observe(fragment, observer);
        return root;
    }

    /** Live paged lists (pages of 30) of the rows source gives, loaded in the background. */
    public static <T> MediatorLiveData<PagedList<T>> paged(DataSource.Factory<Integer, T> source) {
        Executor main = new Handler(Looper.getMainLooper())::post;
        CoroutineDispatcher background = ExecutorsKt.from(BACKGROUND);
        return new LivePagedList<>(GlobalScope.INSTANCE, new PagedList.Config.Builder().setPageSize(30).build(), null, new SuspendingPagingSourceFactory<>(background, new LegacyPagingSourceFactory<>(background, source)), ExecutorsKt.from(main), background);
    }

    /** Shows screen in place of fragment (Back returns to it), with this category as its "title" argument. */
    public static void open(Fragment fragment, Fragment screen, String category) {
        Bundle args = new Bundle();
        args.putString("title", category);
        screen.setArguments(args);
        fragment.getFragmentManager().beginTransaction().replace(fragment.getId(), screen).addToBackStack(null).commit();
    }
}
