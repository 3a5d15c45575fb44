package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ActionRunnable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.RelatedPostAdapter;
import adapters.RowsAdapter;
import app.ui.related.RelatedMuvExoFragment;
import entity.EntryEntity;
import lists.Screens;
import model.PostData;
import util.ActivityUtils2;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

/**
 * Base of the list screens that show stored rows (feed entries unless a screen reads others):
 * a pull-to-refresh list over an ad slot. reload reads the rows again in the background.
 */
public class BaseListFragment extends Fragment {
    /** Flag value the screens start with. */
    public static final int INIT_FLAG = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    /** The entry to open once the interstitial that was shown for it closes. */
    public Bundle pendingExtras;
    private final RowsAdapter rows = new RowsAdapter();
    // The ad slot under the list; ads load nothing here, so it stays empty.
    private FrameLayout adSlot;
    // The preference listeners followed while the view exists (held here: the preferences hold
    // their listeners weakly).
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> prefListeners = new ArrayList<>();
    // Whether refresh already follows its work (observers last as long as the view).
    private boolean following;

    // Shown over the list while it has no rows; tapping it reloads the screen where a screen gives
    // a reload click.
    public android.widget.TextView emptyView;

    /** The click that reloads this screen from its empty view; none unless a screen gives one. */
    protected View.OnClickListener reloadClick() {
        return null;
    }

    /** The adapter the list shows; screens with their own adapter return it. */
    protected RowsAdapter rows() {
        return rows;
    }

    /**
     * Adds the preference listeners this screen follows: the ad setting, and the main screen's
     * title tap (pref_toolbar_clicked), which scrolls the list to its top; screens add their own.
     */
    protected void addPrefListeners(List<SharedPreferences.OnSharedPreferenceChangeListener> listeners) {
        listeners.add(new app.callbacks.PrefChangeListener(this, 2));
        listeners.add((prefs, key) -> {
            if ("pref_toolbar_clicked".equals(key)) recyclerView.f0(0);
        });
    }

    /** The rows this screen shows, read from the database in the background. */
    protected List<?> read(AppDatabase database) {
        return database.entryDao().getAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        recyclerView = Screens.list(context, rows());
        rows().onRowClick = this::open;
        // Long presses on the list itself are consumed and do nothing.
        recyclerView.setOnLongClickListener(new app.ui.LongClickListener(1));
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(recyclerView);
        emptyView = new android.widget.TextView(context);
        emptyView.setText(R.string.empty_reload);
        emptyView.setVisibility(View.GONE);
        emptyView.setOnClickListener(reloadClick());
        swipeRefreshLayout.addView(emptyView);
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        adSlot = new FrameLayout(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(swipeRefreshLayout,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(adSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        addPrefListeners(prefListeners);
        for (SharedPreferences.OnSharedPreferenceChangeListener l : prefListeners) {
            Screens.prefs(requireContext()).registerOnSharedPreferenceChangeListener(l);
        }
        reload();
    }

    @Override
    public void onDestroyView() {
        following = false;
        for (SharedPreferences.OnSharedPreferenceChangeListener l : prefListeners) {
            Screens.prefs(requireContext()).unregisterOnSharedPreferenceChangeListener(l);
        }
        prefListeners.clear();
        super.onDestroyView();
    }

    /** Reads the rows again and shows them. */
    public void reload() {
        loadRows();
    }

    /**
     * Shows the refresh indicator, reads the rows in the background, then shows them and stops it;
     * nothing without a view.
     */
    protected final void loadRows() {
        if (getView() == null) return;
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
        AppDatabase database = Screens.database(requireContext());
        Screens.load(this, () -> read(database), this::showRows);
    }

    /** Shows these rows and stops the refresh indicator. */
    protected final void showRows(List<?> list) {
        rows().show(list);
        if (emptyView != null) emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.post(refreshDone());
    }

    /** The posted step that stops the refresh indicator (ActionRunnable kind 23; the entries list has its own). */
    protected Runnable refreshDone() {
        return new ActionRunnable(this, 23);
    }

    /** Tells the user when a reload found no network connection (the stored rows still show). */
    protected final void showConnection(boolean online) {
        if (!online && isAdded()) {
            Toast.makeText(requireContext(), R.string.error_msg_not_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the request as the unique work called name (replacing one still running), following
     * it the first time: while it runs the indicator shows, and when it ends the stored rows show.
     */
    protected final void refresh(String name, OneTimeWorkRequest.Builder request) {
        if (getView() == null) return;
        WorkManager work = WorkManager.getInstance(requireContext());
        if (!following) {
            following = true;
            work.getWorkInfosByTagLiveData(name).observe(getViewLifecycleOwner(), states -> {
                if (states.isEmpty() || states.get(0).state.isFinished()) loadRows(); else showWorkRunning();
            });
        }
        work.beginUniqueWork(name, ExistingWorkPolicy.REPLACE, request.addTag(name).build()).enqueue();
    }

    /** The screen's work runs: shows the refresh indicator. */
    public void showWorkRunning() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }

    /** The screen's work ended: reads the rows it stored (which stops the indicator). */
    public void showWorkFinished() {
        reload();
    }

    /** Hides the ad slot while ads are temporarily hidden, shows it otherwise. */
    public void refreshAdVisibility() {
        if (adSlot != null) {
            adSlot.setVisibility(ActivityUtils2.isAdTemporarilyHidden(requireContext()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Opens a tapped row: a feed entry in its detail screen with the entry extras of
     * BackgroundTask kind 0; a post in the screen RelatedMuvExoFragment.onPostClick picks from its
     * fields (run here on this screen's activity; never added, so it starts no list or work).
     */
    protected void open(Object row) {
        if (row instanceof EntryEntity) {
            EntryEntity entry = (EntryEntity) row;
            Bundle extras = new Bundle();
            extras.putInt("feed_id", entry.feedId);
            extras.putString("feed_title", entry.feedTitle);
            extras.putInt("entry_id", entry.id);
            extras.putString("post_id", entry.postId);
            extras.putString("title", entry.title);
            extras.putString("thumb_url", entry.thumbUrl);
            extras.putString("b_url", entry.bUrl);
            pendingExtras = extras;
            openPending();
        } else if (row instanceof PostData) {
            RelatedMuvExoFragment chooser = new RelatedMuvExoFragment() {
                @Override
                public FragmentActivity requireActivity() {
                    return BaseListFragment.this.requireActivity();
                }

                @Override
                public Context requireContext() {
                    return BaseListFragment.this.requireContext();
                }
            };
            chooser.adapter = new RelatedPostAdapter(requireContext(), chooser);
            chooser.adapter.d.e(Collections.singletonList((PostData) row));
            chooser.onPostClick(0);
        }
    }

    /** Opens the entry kept in pendingExtras (once its interstitial closed) and clears it. */
    public void openPending() {
        Bundle extras = pendingExtras;
        if (extras == null || extras.isEmpty() || !isAdded()) return;
        pendingExtras = null;
        Intent intent = new Intent(requireContext(), EntryDetailActivity.class);
        intent.putExtra("i_bundle", extras);
        startActivity(intent);
    }
}
