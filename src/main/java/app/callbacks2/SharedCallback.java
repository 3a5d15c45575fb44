/*
 * Implements several single-method callback interfaces in one object that holds a kind and a
 * target. Each interface method casts target to the type it needs, so the method a caller invokes
 * decides how target is read. Only onChanged and invoke branch on kind; the other methods ignore
 * it. onChanged turns LiveData updates into fragment changes: paged lists go to adapters, and
 * work-info lists drive refresh indicators, error views and, for the two search screens, a new
 * unique web-search work request. The other methods score codecs, group cursor rows, read a
 * WebView user agent, copy task results, wrap a fetch response, test a config string and write
 * bytes.
 */
package app.callbacks2;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.MubRefreshRunnable;
import androidx.appcompat.widget.WorkUiRunnable;
import androidx.lifecycle.MediatorLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Data;

import browse.BrowseFragment;
import browseadapters.BrowseAdapter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Predicate;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.service.modules.mub.MubPostSearchWebWorker;
import com.zambianmusicc.app.service.modules.muv.MuvPostSearchWebWorker;
import com.zambianmusicc.app.ui.view.AutoFitGridRecyclerView;
import com.zambianmusicc.app.ui.view.RecyclerEmptyErrorView;

import app.feed.CallbackTask;
import feed.FeedCategoryFragment;
import feed.FeedListFragment;
import feed.FeedPostsFragment;
import feed.FeedSyncFragment;
import feedadapters.FeedAdapter;
import feedadapters.FeedCategoryAdapter;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import listadapters.PostPagingAdapter;
import app.ui.BaseListFragment;
import lists.PostGridFragment;
import lists.PostListFragment;

import mub.MubPagedFragment;
import mub.MubPostsFragment;
import mub.MubSearchFragment;
import mubadapters.MubPostAdapter;
import mubviewmodel.MubSearchViewModel;
import muv.MuvSearchFragment;
import muvviewmodel.MuvSearchViewModel;

import app.callbacks2.h0_2;

import util.NetworkUtils;
import androidx.paging.PagedList;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.activity.FeedUiRunnable;
import androidx.media3.common.Player;
import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

// Shared callback class; the behaviour is selected by kind.
public final class SharedCallback implements ListenerSet.Event, MediaCodecUtil.ScoreProvider, SQLiteEventStore.a_2, Continuation,
        SuccessContinuation, Predicate, NullableSupplier, Request.Body, androidx.lifecycle.Observer {
    /**
     * Only onChanged and invoke read kind. onChanged has cases 10 to 20 plus a default, and invoke
     * has cases 0 and 1 plus a default; every other interface method ignores kind.
     */
    public final int kind;
    /**
     * The required type depends on which method is called and, for onChanged and invoke, on kind.
     * A mismatch fails with ClassCastException at the cast inside that method, not at
     * construction.
     */
    public final Object target;

    /**
     * The constructor takes the target first and the kind second, the reverse of the field order.
     */
    public SharedCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final int a(Object o) {
        Format format = (Format) this.target;
        MediaCodecInfo info = (MediaCodecInfo) o;
        // format.l is the value compared with info.b; when it differs, the type from
        // MediaCodecUtil.b(format) is tried next.
        String sampleType = format.l;
        String infoType = info.b;
        // Returns 1 when info's type equals either the format's sample type or the type from
        // MediaCodecUtil.b(format), and info.c(format, false) also holds; otherwise 0. info.b must not be
        // null, since equals is called on it.
        return (infoType.equals(sampleType) || infoType.equals(MediaCodecUtil.b(format))) && info.c(format, false) ? 1 : 0;
    }

    /**
     * Groups cursor rows into the target map, keyed by the long in column 0, and adds to each
     * key's set a b_2 built from the strings in columns 1 and 2. It reads from the cursor's
     * current position to the end and does not close the cursor. It always returns null, so the
     * result lives only in the map. Example: rows (5,x,y), (5,p,q) and (7,r,s) leave key 5 with
     * two entries and key 7 with one.
     */
    @Override
    public final Object apply(Object obj) {
        Map groups = (Map) this.target;
        Cursor cursor = (Cursor) obj;

        while (cursor.moveToNext()) {
            // The key is autoboxed, so the map ends up with Long keys, and callers must look
            // groups up by Long.
            long key = cursor.getLong(0);
            Set entries = (Set) groups.get(key);
            // A key gets a new set the first time it is seen, so later rows with the same key add
            // to that same set.
            if (entries == null) {
                entries = new HashSet<>();
                groups.put(key, entries);
            }

            entries.add(new SQLiteEventStore.b_2(cursor.getString(1), cursor.getString(2)));
        }

        return null;
    }

    @Override
    public final void onChanged(Object obj) {
        // REPLACE is used only by kinds 19 and 20. A new web-search request then cancels and
        // replaces any unfinished work queued under the same unique name.
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kinds 10, 11, 12, 16 and 18 share one pattern. A non-null paged list goes to the
            // fragment's adapter through adapter.d.e, and a null list or a null adapter is
            // ignored.
            case 10: {
                PostListFragment fragment = (PostListFragment) target;
                PagedList pagingData = (PagedList) obj;
                if (pagingData != null) {
                    PostPagingAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.d.e(pagingData);
                    }
                }
                break;
            }
            case 11: {
                PostGridFragment fragment = (PostGridFragment) target;
                PagedList pagingData = (PagedList) obj;
                if (pagingData != null) {
                    PostPagingAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.d.e(pagingData);
                    }
                }
                break;
            }
            case 12: {
                BrowseFragment fragment = (BrowseFragment) target;
                PagedList pagingData = (PagedList) obj;
                if (pagingData != null) {
                    BrowseAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.d.e(pagingData);
                    }
                }
                break;
            }
            // Kind 13 looks only at the first WorkInfo in the list. A null or empty list leaves
            // the fragment unchanged.
            case 13: {
                BaseListFragment fragment = (FeedSyncFragment) target;
                List list = (List) obj;
                if (list != null && !list.isEmpty()) {
                    // Any state that is not finished, such as enqueued, blocked or running, counts
                    // as running. Only succeeded, failed or cancelled work counts as finished.
                    if (!((WorkInfo) list.get(0)).state.isFinished()) {
                        fragment.showWorkRunning();
                    } else {
                        fragment.showWorkFinished();
                    }
                }
                break;
            }
            case 14: {
                FeedListFragment fragment = (FeedListFragment) target;
                List list = (List) obj;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    // The failure flag comes from the work's output data under is_has_failed and
                    // defaults to false when the key is absent.
                    boolean failed = workInfo.outputData.getBoolean("is_has_failed", false);
                    if (!finished) {
                        fragment.onRefreshRunning();
                    } else {
                        fragment.onRefreshFinished();
                        // A successful refresh only schedules the follow-up while the list is still empty.
                        if (!failed) {
                            FeedAdapter adapter = fragment.adapter;
                            if (adapter == null || adapter.f() != 0) {
                                break;
                            }
                        }

                        // This line is reached on failure, or on success with a non-null adapter
                        // whose f() is 0. A success with a null adapter, or with f() returning 3,
                        // breaks out and schedules nothing. The task runs on the main looper 500
                        // ms later, because toMillis on a millisecond value leaves 500 unchanged.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new FeedUiRunnable(fragment, 25),
                                TimeUnit.MILLISECONDS.toMillis(500L));
                    }
                }
                break;
            }
            // Kind 15 handles both states. While work runs, a FeedUiRunnable is posted 150 ms
            // later unless refreshLayout.c is already set. Once it finishes, a CallbackTask is
            // posted after 250 ms and the list's error state is updated from the failure flag.
            case 15: {
                FeedPostsFragment fragment = (FeedPostsFragment) target;
                List list = (List) obj;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    boolean failed = workInfo.outputData.getBoolean("is_has_failed", false);
                    if (!finished) {
                        SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
                        if (refreshLayout != null && !refreshLayout.c) {
                            refreshLayout.postOnAnimationDelayed(new FeedUiRunnable(fragment, 27), 150L);
                        }
                    } else {
                        View refreshView = fragment.swipeRefreshLayout;
                        if (refreshView != null) {
                            refreshView.postOnAnimationDelayed(new CallbackTask(fragment, 1), 250L);
                        }

                        RecyclerEmptyErrorView recyclerView = fragment.recyclerView;
                        if (recyclerView != null) {
                            // On failure, errorState is set before the view calls that follow, so
                            // those calls see it already set.
                            if (failed) {
                                recyclerView.errorState = true;
                                recyclerView.hideEmptyView();
                                recyclerView.showError();
                                recyclerView.hideList();
                                recyclerView.updateVisibility();
                                View errorView = fragment.errorView;
                                if (errorView != null) {
                                    // errorView must contain a TextView with id error_msg, because
                                    // the result of findViewById is used directly.
                                    TextView message = (TextView) errorView.findViewById(R.id.error_msg);
                                    // Connectivity is checked when the update arrives. The
                                    // no-network message shows only when disconnected; otherwise
                                    // the generic error text shows. requireContext throws
                                    // IllegalStateException if the fragment is no longer attached.
                                    if (!NetworkUtils.isConnected(fragment.requireContext())) {
                                        message.setText(fragment.getString(R.string.error_msg_not_network_connection));
                                    } else {
                                        message.setText(fragment.getString(R.string.error));
                                    }
                                }
                            } else {
                                recyclerView.hideError();
                            }
                        }
                    }
                }
                break;
            }
            case 16: {
                FeedCategoryFragment fragment = (FeedCategoryFragment) target;
                PagedList pagingData = (PagedList) obj;
                if (pagingData != null) {
                    FeedCategoryAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.d.e(pagingData);
                    }
                }
                break;
            }
            // Kind 17 mirrors kind 15 but uses an AutoFitGridRecyclerView and different follow-up
            // runnables. While work runs it also hides the error layout, so fragment.recyclerView
            // must be non-null in that state.
            case 17: {
                MubPostsFragment fragment = (MubPostsFragment) target;
                List list = (List) obj;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    boolean failed = workInfo.outputData.getBoolean("is_has_failed", false);
                    if (!finished) {
                        SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
                        if (refreshLayout != null && !refreshLayout.c) {
                            refreshLayout.postOnAnimationDelayed(new WorkUiRunnable(fragment, 25), 150L);
                        }

                        fragment.recyclerView.hideErrorLayout();
                    } else {
                        View refreshView = fragment.swipeRefreshLayout;
                        if (refreshView != null) {
                            refreshView.postOnAnimationDelayed(new MubRefreshRunnable(fragment, 29), 250L);
                        }

                        AutoFitGridRecyclerView recyclerView = fragment.recyclerView;
                        if (recyclerView != null) {
                            if (failed) {
                                recyclerView.showErrorLayout();
                                View errorView = fragment.errorView;
                                if (errorView != null) {
                                    TextView message = (TextView) errorView.findViewById(R.id.error_msg);
                                    if (!NetworkUtils.isConnected(fragment.requireContext())) {
                                        message.setText(fragment.getString(R.string.error_msg_not_network_connection));
                                    } else {
                                        message.setText(fragment.getString(R.string.error));
                                    }
                                }
                            } else {
                                recyclerView.hideErrorLayout();
                            }
                        }
                    }
                }
                break;
            }
            case 18: {
                MubPagedFragment fragment = (MubPagedFragment) target;
                PagedList pagingData = (PagedList) obj;
                if (pagingData != null) {
                    MubPostAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.d.e(pagingData);
                    }
                }
                break;
            }
            // Kind 19 first copies no_results_found and is_has_failed from the output data, both
            // defaulting to false. Both are then reset to false while the work is still running,
            // so only finished work leaves them as reported.
            case 19: {
                MubSearchFragment fragment = (MubSearchFragment) target;
                List list = (List) obj;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    Data data = workInfo.outputData;
                    fragment.noResultsFound = data.getBoolean("no_results_found", false);
                    fragment.hasFailed = data.getBoolean("is_has_failed", false);
                    if (!finished) {
                        // 8 is View.GONE and 0 is View.VISIBLE, so the no-results view hides and
                        // the progress view shows while the search runs.
                        fragment.noResultsView.setVisibility(8);
                        fragment.noResultsFound = false;
                        fragment.hasFailed = false;
                        View progressView = fragment.progressView;
                        if (progressView != null) {
                            progressView.setVisibility(0);
                        }
                    } else {
                        View progressView = fragment.progressView;
                        if (progressView != null) {
                            progressView.setVisibility(8);
                        }

                        // Restart the web search with the current query.
                        MubSearchViewModel viewModel = fragment.viewModel;
                        Context applicationContext = viewModel.getApplication().getApplicationContext();
                        // The map from a.b_2.f, given the key search_query and the view model's
                        // current query, becomes the worker's input Data. Data.e is called on it
                        // before the builder takes it.
                        HashMap map = a.b_2.f("search_query", viewModel.searchQuery);
                        Data inputData = new Data(map);
                        Data.e(inputData);
                        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MubPostSearchWebWorker.class);
                        builder.workSpec.input = inputData;
                        // The tag lets observers find this work by tag. beginUniqueWork under a
                        // fixed name with REPLACE keeps at most one such refresh unfinished at a
                        // time.
                        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.addTag("mub_web_search_refresh_work")).build();
                        WorkManager.getInstance(applicationContext).beginUniqueWork("name_mub_web_search_refresh_work", policy, request).enqueue();
                    }
                }
                break;
            }
            // Kind 20 matches kind 19 but queues MuvPostSearchWebWorker under its own tag and
            // unique name. Because of that, it never replaces the work that kind 19 queues.
            case 20: {
                MuvSearchFragment fragment = (MuvSearchFragment) target;
                List list = (List) obj;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    Data data = workInfo.outputData;
                    fragment.noResultsFound = data.getBoolean("no_results_found", false);
                    fragment.hasFailed = data.getBoolean("is_has_failed", false);
                    if (!finished) {
                        fragment.noResultsView.setVisibility(8);
                        fragment.noResultsFound = false;
                        fragment.hasFailed = false;
                        View progressView = fragment.progressView;
                        if (progressView != null) {
                            progressView.setVisibility(0);
                        }
                    } else {
                        View progressView = fragment.progressView;
                        if (progressView != null) {
                            progressView.setVisibility(8);
                        }

                        // Restart the web search with the current query.
                        MuvSearchViewModel viewModel = fragment.viewModel;
                        Context applicationContext = viewModel.getApplication().getApplicationContext();
                        HashMap map = a.b_2.f("search_query", viewModel.searchQuery);
                        Data inputData = new Data(map);
                        Data.e(inputData);
                        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MuvPostSearchWebWorker.class);
                        builder.workSpec.input = inputData;
                        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.addTag("muv_web_search_refresh_work")).build();
                        WorkManager.getInstance(applicationContext).beginUniqueWork("name_muv_web_search_refresh_work", policy, request).enqueue();
                    }
                }
                break;
            }
            // Every kind not listed above, including kinds below 10, lands here. target must then
            // be a MediatorLiveData and obj paging data.
            default:
                ((MediatorLiveData) target).postValue((PagedList) obj);
        }

    }

    /**
     * Builds a new WebView from collector.a on every call just to read the user agent string from
     * its settings. Nothing is cached between calls.
     */
    @Override
    public final Object get() {
        com.smaato.sdk.core.datacollector.c_2 collector = (com.smaato.sdk.core.datacollector.c_2) this.target;
        return new WebView(collector.a).getSettings().getUserAgentString();
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 and 1 notify an Player.Listener listener. Any other kind expects a AnalyticsListener.EventTime target
        // and a AnalyticsListener listener.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 hands the h0_2 target's M field to n0.
                h0_2 player = (h0_2) target;
                ((Player.Listener) obj).n0(player.M);
                break;
            case 1:
                CueGroup value = (CueGroup) target;
                ((Player.Listener) obj).d(value);
                break;
            default:
                AnalyticsListener.EventTime event = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) obj).y0(event);
        }

    }

    /**
     * Copies a finished task into the target TaskCompletionSource. Success sets the result, and
     * failure with an exception sets that exception. A failure with a null exception, such as a
     * cancelled task, leaves the source untouched. The try-set calls do nothing if the source is
     * already complete, so a second call never throws. It always returns null.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }

        return null;
    }

    /**
     * Ignores obj and wraps the target FetchResponse in an already completed task, so the next
     * step in the chain always succeeds with that response.
     */
    @Override
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse response =
                (ConfigFetchHandler.FetchResponse) this.target;
        return Tasks.forResult(response);
    }

    /**
     * Delegates the test to AppConfigChecker.a, passing the checker target and the string being
     * tested.
     */
    @Override
    public final boolean test(Object o) {
        return AppConfigChecker.a((AppConfigChecker) this.target, (String) o);
    }

    /**
     * Writes the request body by passing the stored byte array and the stream to Request.a.
     */
    @Override
    public final void writeTo(OutputStream stream) {
        Request.a((byte[]) this.target, stream);
    }
}
