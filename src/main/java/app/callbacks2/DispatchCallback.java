/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and an
 * int kind, and each interface method casts the target to the one type it works on. The onChanged,
 * invoke and then methods switch on kind to pick among several bodies, while the other methods
 * ignore kind and serve a single target type each. Whoever builds an instance must pair the target
 * with the method that will be called and, for the switching methods, with a matching kind,
 * because a mismatch fails with a ClassCastException at the first cast. Both fields are final and
 * set only in the constructor, so an instance's behaviour is fixed once built.
 */
package app.callbacks2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.q;
import androidx.appcompat.widget.DelayedUiRunnable;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.model.youtube.YoutubeWebSearch;
import com.zambianmusicc.app.ui.activities.MyWebViewActivity;
import com.zambianmusicc.app.ui.activities.SettingsActivity;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailsActivity;
import com.zambianmusicc.app.ui.view.AutoFitGridRecyclerView;
import com.zambianmusicc.app.ui.view.AutoFitStagGridRecyclerView;

import adapters.FeedAdapter;
import adapters.GridAdapter;
import analytics.AnalyticsBridge;
import analytics.ConnectorListener;
import base.BaseFragment;
import config.ConfigEntry;
import data.Resource;
import dialogs.LegalDocsDialog;
import entry.EntriesGridFragment;
import entry.FeedEntriesFragment;
import panels.ImageFragment;
import eventlog.AnalyticsEventSink;
import events.EventDispatcher;
import events.EventLogger;
import feed.FeedFragment;
import feed.FeedGridFragment;
import feed.FeedListFragment;
import feed.FeedPagedFragment;
import feed.ListFragment;
import gallery.GalleryFragment;
import gallery.GalleryListFragment;
import gallery.GalleryStaggeredFragment;
import handlers.EventHandler;
import inject.Deferred;
import inject.Provider;
import jobs.EntryRunnable;
import listadapters.ItemsAdapter;
import listadapters.PagedItemsAdapter;
import listeners.Callbacks;
import measurement.AnalyticsConnector;
import measurement.ConnectorHandle;
import media.Player;
import music.MusicFragment;
import pushsync.TopicSyncer;
import app.ui.related.RelatedMuvExoFragment;
import app.ui.related.RelatedMuvFragment;
import config.RemoteConfig;
import runnables.DispatchRunnable;
import scheduling.StoreScheduler;
import search.SearchResultsFragment;
import search.WebSearchFragment;
import source.SourceEvents;
import sync.SyncGuard;
import transport.TransportContext;
import util.ActivityUtils2;
import util.NetworkUtils;
import utils.TaskExecutor;
import web.FullscreenClient;
import work.ContextRunnable;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import androidx.activity.FeedUiRunnable;
import androidx.activity.ListUiRunnable;
import androidx.fragment.app.RefreshIndicatorRunnable;

/**
 * Shared callback that runs the body chosen by {@link #kind} against {@link #target}.
 */
public final class DispatchCallback implements Callbacks.Callback2, SourceEvents.Listener, SyncGuard.CriticalSection, Deferred.DeferredHandler, Continuation, OnSuccessListener, ConnectionStatusWatcher.Callback, FullscreenClient.Listener, Preference.d_2, androidx.lifecycle.Observer, OnFailureListener {
    /**
     * Chooses the branch in onChanged (13 to 26, anything else falls to the web search body),
     * invoke (0, anything else) and then (6, anything else); every other method ignores it.
     */
    public final int kind;
    /**
     * The object each callback acts on; every method casts it to the type it needs, so a target of
     * the wrong type throws ClassCastException before any work is done.
     */
    public final Object target;

    /**
     * Entering fullscreen saves the activity's UI visibility, navigation bar colour and requested
     * orientation into fields on the activity and then overrides all three; leaving restores from
     * those same fields, so the restore is only meaningful after an earlier call with true has
     * filled them.
     */
    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        MyWebViewActivity activity = (MyWebViewActivity) this.target;
        if (fullscreen) {
            // The saves must come before the overrides below, because those overwrite exactly the
            // values being saved here.
            activity.systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.navigationBarColor = activity.getWindow().getNavigationBarColor();
            activity.requestedOrientation = activity.getRequestedOrientation();
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // The flag bits are set on the attributes object and only take effect once
            // setAttributes hands it back to the window.
            attributes.flags |= 1024;
            attributes.flags |= 128;
            activity.getWindow().setAttributes(attributes);
            activity.getWindow().getDecorView().setSystemUiVisibility(2054);
            activity.getWindow().setNavigationBarColor(-16777216);
            activity.setRequestedOrientation(10);
        } else {
            WindowManager.LayoutParams restoredAttributes = activity.getWindow().getAttributes();
            // -1025 and -129 are the bitwise complements of 1024 and 128, so these two lines clear
            // exactly the two bits set on entering and leave every other flag as it was.
            restoredAttributes.flags &= -1025;
            restoredAttributes.flags &= -129;
            activity.getWindow().setAttributes(restoredAttributes);
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.systemUiVisibility);
            activity.getWindow().setNavigationBarColor(activity.navigationBarColor);
            activity.setRequestedOrientation(activity.requestedOrientation);
        }
        // Runs in both directions, after the window has been changed, so it sees the final state.
        ActivityUtils2.updateFullscreen(activity, fullscreen);
    }

    /**
     * Runs once the deferred analytics connector can be provided: it registers one listener, first
     * under the origin "clx" and, if that returns null, under "crash", and only when one
     * registration succeeds does it build the dispatcher and event logger and publish them.
     */
    @Override
    public void handle(Provider provider) {
        AnalyticsBridge bridge = (AnalyticsBridge) this.target;
        q logger = q.d;
        logger.D("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        AnalyticsEventSink eventSink = new AnalyticsEventSink(connector);
        ConnectorListener listener = new ConnectorListener();
        // A null handle means the registration was refused, which is what triggers the second
        // attempt with the other origin below.
        ConnectorHandle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                // Reached only when the "clx" registration failed but the "crash" one worked, so
                // the warning marks that fallback path.
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.D("Registered Firebase Analytics listener.");
            EventDispatcher dispatcher = new EventDispatcher();
            // The logger writes through the sink wrapping the same connector the listener was
            // registered on, with timestamps in milliseconds.
            EventLogger eventLogger = new EventLogger(eventSink, TimeUnit.MILLISECONDS);
            // Holding the bridge's lock makes copying its pending handlers and setting the two
            // fields one step for any code that locks the same bridge: such code sees either
            // neither field set or both set with every pending handler already added.
            synchronized (bridge) {
                Iterator it = bridge.pendingHandlers.iterator();
                while (it.hasNext()) {
                    dispatcher.addHandler((EventHandler) it.next());
                }
                // The listener and the bridge receive the same dispatcher and logger instances, so
                // events arriving through the listener reach the handlers copied above.
                listener.dispatcher = dispatcher;
                listener.eventLogger = eventLogger;
                bridge.dispatcher = dispatcher;
                bridge.eventLogger = eventLogger;
            }
        } else {
            // When both origins fail nothing is published, so the bridge and listener fields keep
            // whatever they held before this call.
            logger.b0("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void c(Preference preference) {
        androidx.fragment.app.Fragment fragment = (SettingsActivity.SettingsFragment) this.target;
        LegalDocsDialog.newInstance(true).s0(fragment.u(), "legalDocsFragment");
    }

    /**
     * Called with a zero-based position and, in positionOffset, the number shown as the total; it
     * updates the title counter, starts the background work for the image at that position and
     * saves the position.
     */
    public void updatePage(int position, int positionOffset) {
        ImageFragment imageFragment = (ImageFragment) this.target;
        EntryDetailsActivity activity = (EntryDetailsActivity) imageFragment.requireActivity();
        if (activity.actionBar != null) {
            // Example: position 2 with positionOffset 10 gives pageNumber 3 and the title "3/10",
            // or "10/3" when the right-to-left resource is true; pageNumber is positive for any
            // position from 0 up, so positionOffset above 0 is what decides whether the title
            // changes.
            int pageNumber = position + 1;
            if (pageNumber > 0 && positionOffset > 0) {
                boolean rightToLeft = false;
                try {
                    // A failed resource lookup leaves rightToLeft false, so the counter falls back
                    // to the left-to-right order.
                    rightToLeft = activity.getResources().getBoolean(R.bool.is_right_to_left);
                } catch (Exception ignored) {
                }
                try {
                    if (rightToLeft) {
                        activity.pageCounter = String.format(Locale.getDefault(), "%d%s%d", Integer.valueOf(positionOffset), "/", Integer.valueOf(pageNumber));
                    } else {
                        activity.pageCounter = String.format(Locale.getDefault(), "%d%s%d", Integer.valueOf(pageNumber), "/", Integer.valueOf(positionOffset));
                    }
                } catch (Exception ignored) {
                    // If formatting with the default locale throws, the counter is built again
                    // with Locale.US, always in left-to-right order.
                    activity.pageCounter = String.format(Locale.US, "%d%s%d", Integer.valueOf(pageNumber), "/", Integer.valueOf(positionOffset));
                }
                activity.actionBar.setTitle(activity.pageCounter);
            }
        }
        ImageFragment.ImagesAdapter adapter = imageFragment.adapter;
        if (adapter != null) {
            // position is used directly as an index, so it must lie within imageIds or this throws
            // ArrayIndexOutOfBoundsException.
            int imageId = adapter.imageIds[position];
            EntryDetailsActivity detailsActivity = (EntryDetailsActivity) imageFragment.requireActivity();
            TaskExecutor taskExecutor = detailsActivity.taskExecutor;
            if (taskExecutor != null) {
                // Runs on the activity's own executor only when one exists; without it this step
                // is skipped but the second task below still runs.
                EntryRunnable entryRunnable = new EntryRunnable(imageId, 0, detailsActivity);
                taskExecutor.executor.execute(entryRunnable);
            }
            Context applicationContext = imageFragment.requireActivity().getApplicationContext();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The pool and the handler below are created but never used.
            Executors.newFixedThreadPool(3);
            new Handler(Looper.getMainLooper());
            // This runs on a fresh single-thread executor every time, with the application context
            // rather than the activity; its thread ends once the task has run.
            executor.execute(new ContextRunnable(imageId, 3, applicationContext));
            executor.shutdown();
        }
        // A positive itemId stores the position against that item; zero or a negative itemId
        // stores it against listId instead.
        if (imageFragment.itemId > 0) {
            ActivityUtils2.saveItemPosition(imageFragment.requireActivity(), imageFragment.itemId, position);
        } else {
            ActivityUtils2.saveListPosition(imageFragment.requireActivity(), imageFragment.listId, position);
        }
    }

    /**
     * Loads every transport context from the event store and hands each to the scheduler with the
     * value 1; an empty store schedules nothing, and the result is always null.
     */
    @Override
    public final Object execute() {
        StoreScheduler initializer = (StoreScheduler) this.target;
        for (TransportContext context : initializer.eventStore.loadContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // kind selects which screen's observer body runs
        switch (kind) {
            // Cases 13, 14 and 19 take a Resource: null values are dropped, and when the adapter
            // has not been created yet the value is discarded rather than kept for later.
            case 13:
                FeedEntriesFragment feedEntriesFragment = (FeedEntriesFragment) target;
                Resource entriesResource = (Resource) value;
                if (entriesResource == null) {
                    return;
                }
                FeedAdapter feedAdapter = feedEntriesFragment.adapter;
                if (feedAdapter != null) {
                    feedAdapter.differ.submit(entriesResource);
                }
                return;
            case 14:
                EntriesGridFragment entriesGridFragment = (EntriesGridFragment) target;
                Resource gridResource = (Resource) value;
                if (gridResource == null) {
                    return;
                }
                GridAdapter gridAdapter = entriesGridFragment.adapter;
                if (gridAdapter != null) {
                    gridAdapter.differ.submit(gridResource);
                }
                return;
            // Cases 15 and 16 look only at the first ConfigEntry of the list: while it is
            // unfinished the refresh indicator is started; once finished the indicator is stopped
            // and a delayed UI runnable is posted if the entry failed or the adapter exists but is
            // empty.
            case 15:
                FeedFragment feedFragment = (FeedFragment) target;
                List feedEntries = (List) value;
                if (feedEntries == null || feedEntries.isEmpty()) {
                    return;
                }
                ConfigEntry feedEntry = (ConfigEntry) feedEntries.get(0);
                boolean feedFinished = feedEntry.state.isFinished();
                boolean feedFailed = feedEntry.values.getBoolean("is_has_failed", false);
                if (!feedFinished) {
                    feedFragment.startRefresh();
                    return;
                }
                feedFragment.stopRefresh();
                if (!feedFailed) {
                    ItemsAdapter feedItemsAdapter = feedFragment.adapter;
                    // Reached only when the entry did not fail: a missing adapter or one with
                    // items returns here, so the delayed runnable is posted only for a failure or
                    // an empty adapter.
                    if (feedItemsAdapter == null || feedItemsAdapter.getItemCount() != 0) {
                        return;
                    }
                }
                // The runnable runs on the main thread 500 ms later, after stopRefresh above has
                // already taken effect.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(feedFragment, 15), TimeUnit.MILLISECONDS.toMillis(500L));
                return;
            case 16:
                FeedListFragment feedListFragment = (FeedListFragment) target;
                List listEntries = (List) value;
                if (listEntries == null || listEntries.isEmpty()) {
                    return;
                }
                ConfigEntry listEntry = (ConfigEntry) listEntries.get(0);
                boolean listFinished = listEntry.state.isFinished();
                boolean listFailed = listEntry.values.getBoolean("is_has_failed", false);
                if (!listFinished) {
                    feedListFragment.startRefresh();
                    return;
                }
                feedListFragment.stopRefresh();
                if (!listFailed) {
                    ItemsAdapter listItemsAdapter = feedListFragment.adapter;
                    if (listItemsAdapter == null || listItemsAdapter.getItemCount() != 0) {
                        return;
                    }
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(feedListFragment, 16), TimeUnit.MILLISECONDS.toMillis(500L));
                return;
            // Grid screen: while unfinished, a refresh indicator runnable is posted after 150 ms
            // only when the layout exists and its c flag is false, and the empty view is hidden;
            // once finished, a runnable is posted after 250 ms and the empty or error view is
            // chosen from the failure flag.
            case 17:
                FeedGridFragment feedGridFragment = (FeedGridFragment) target;
                List gridEntries = (List) value;
                if (gridEntries == null || gridEntries.isEmpty()) {
                    return;
                }
                ConfigEntry gridEntry = (ConfigEntry) gridEntries.get(0);
                boolean gridFinished = gridEntry.state.isFinished();
                boolean gridFailed = gridEntry.values.getBoolean("is_has_failed", false);
                if (!gridFinished) {
                    SwipeRefreshLayout gridSwipeRefresh = feedGridFragment.swipeRefresh;
                    if (gridSwipeRefresh != null && !gridSwipeRefresh.c) {
                        gridSwipeRefresh.postOnAnimationDelayed(new RefreshIndicatorRunnable(feedGridFragment, 23), 150L);
                    }
                    AutoFitGridRecyclerView gridRecycler = feedGridFragment.recyclerView;
                    if (gridRecycler != null) {
                        gridRecycler.hideEmptyView();
                        return;
                    }
                    return;
                }
                View gridRefreshView = feedGridFragment.swipeRefresh;
                if (gridRefreshView != null) {
                    gridRefreshView.postOnAnimationDelayed(new FeedUiRunnable(feedGridFragment, 22), 250L);
                }
                AutoFitGridRecyclerView gridList = feedGridFragment.recyclerView;
                if (gridList != null) {
                    // A successful load hides the empty view; only a failure shows it and fills in
                    // the error message.
                    if (!gridFailed) {
                        gridList.hideEmptyView();
                        return;
                    }
                    gridList.showEmptyView();
                    View gridErrorView = feedGridFragment.errorView;
                    if (gridErrorView != null) {
                        TextView gridErrorText = (TextView) gridErrorView.findViewById(R.id.error_msg);
                        // Example: a failed load with no network shows the no-connection message,
                        // while the same failure with a connection shows the general error text.
                        if (!NetworkUtils.isConnected(feedGridFragment.requireContext())) {
                            gridErrorText.setText(feedGridFragment.getString(R.string.error_msg_not_network_connection));
                            return;
                        } else {
                            gridErrorText.setText(feedGridFragment.getString(R.string.error));
                            return;
                        }
                    }
                    return;
                }
                return;
            // Cases 18, 22 and 26 only toggle the loading view: setVisibility(0) while the first
            // entry is unfinished and setVisibility(8) once it is finished; a missing view means
            // nothing changes.
            case 18:
                ListFragment listFragment = (ListFragment) target;
                List listFragmentEntries = (List) value;
                if (listFragmentEntries == null || listFragmentEntries.isEmpty()) {
                    return;
                }
                if (!((ConfigEntry) listFragmentEntries.get(0)).state.isFinished()) {
                    View listLoadingView = listFragment.loadingView;
                    if (listLoadingView != null) {
                        listLoadingView.setVisibility(0);
                        return;
                    }
                    return;
                }
                View listLoadedView = listFragment.loadingView;
                if (listLoadedView != null) {
                    listLoadedView.setVisibility(8);
                    return;
                }
                return;
            case 19:
                FeedPagedFragment feedPagedFragment = (FeedPagedFragment) target;
                Resource pagedResource = (Resource) value;
                if (pagedResource == null) {
                    return;
                }
                PagedItemsAdapter pagedAdapter = feedPagedFragment.adapter;
                if (pagedAdapter != null) {
                    pagedAdapter.differ.submit(pagedResource);
                }
                return;
            // Same flow as case 17 for the gallery grid, with runnable kinds 16 and 19, except
            // that the unfinished branch calls the recycler view without checking it for null
            // first.
            case 20:
                GalleryFragment galleryFragment = (GalleryFragment) target;
                List galleryEntries = (List) value;
                if (galleryEntries == null || galleryEntries.isEmpty()) {
                    return;
                }
                ConfigEntry galleryEntry = (ConfigEntry) galleryEntries.get(0);
                boolean galleryFinished = galleryEntry.state.isFinished();
                boolean galleryFailed = galleryEntry.values.getBoolean("is_has_failed", false);
                if (!galleryFinished) {
                    SwipeRefreshLayout gallerySwipeRefresh = galleryFragment.swipeRefresh;
                    if (gallerySwipeRefresh != null && !gallerySwipeRefresh.c) {
                        gallerySwipeRefresh.postOnAnimationDelayed(new DispatchRunnable(galleryFragment, 16), 150L);
                    }
                    galleryFragment.recyclerView.hideEmptyView();
                    return;
                }
                View galleryRefreshView = galleryFragment.swipeRefresh;
                if (galleryRefreshView != null) {
                    galleryRefreshView.postOnAnimationDelayed(new ListUiRunnable(galleryFragment, 19), 250L);
                }
                AutoFitGridRecyclerView galleryRecycler = galleryFragment.recyclerView;
                if (galleryRecycler != null) {
                    if (!galleryFailed) {
                        galleryRecycler.hideEmptyView();
                        return;
                    }
                    galleryRecycler.showEmptyView();
                    View galleryErrorView = galleryFragment.errorView;
                    if (galleryErrorView != null) {
                        TextView galleryErrorText = (TextView) galleryErrorView.findViewById(R.id.error_msg);
                        if (!NetworkUtils.isConnected(galleryFragment.requireContext())) {
                            galleryErrorText.setText(galleryFragment.getString(R.string.error_msg_not_network_connection));
                            return;
                        } else {
                            galleryErrorText.setText(galleryFragment.getString(R.string.error));
                            return;
                        }
                    }
                    return;
                }
                return;
            // Same flow as the grid cases for the staggered gallery, but a failure also sets
            // errorShown and runs the empty-view preparation, show and update steps in that order
            // before the error text is chosen.
            case 21:
                GalleryStaggeredFragment staggeredFragment = (GalleryStaggeredFragment) target;
                List staggeredEntries = (List) value;
                if (staggeredEntries == null || staggeredEntries.isEmpty()) {
                    return;
                }
                ConfigEntry staggeredEntry = (ConfigEntry) staggeredEntries.get(0);
                boolean staggeredFinished = staggeredEntry.state.isFinished();
                boolean staggeredFailed = staggeredEntry.values.getBoolean("is_has_failed", false);
                if (!staggeredFinished) {
                    SwipeRefreshLayout staggeredSwipeRefresh = staggeredFragment.swipeRefresh;
                    if (staggeredSwipeRefresh != null && !staggeredSwipeRefresh.c) {
                        staggeredSwipeRefresh.postOnAnimationDelayed(new DispatchRunnable(staggeredFragment, 18), 150L);
                    }
                    staggeredFragment.recyclerView.hideEmptyView();
                    return;
                }
                View staggeredRefreshView = staggeredFragment.swipeRefresh;
                if (staggeredRefreshView != null) {
                    staggeredRefreshView.postOnAnimationDelayed(new DelayedUiRunnable(staggeredFragment, 20), 250L);
                }
                AutoFitStagGridRecyclerView staggeredRecycler = staggeredFragment.recyclerView;
                if (staggeredRecycler != null) {
                    if (!staggeredFailed) {
                        staggeredRecycler.hideEmptyView();
                        return;
                    }
                    staggeredRecycler.errorShown = true;
                    staggeredRecycler.prepareEmptyView();
                    staggeredRecycler.showEmptyView();
                    staggeredRecycler.updateEmptyView();
                    View staggeredErrorView = staggeredFragment.errorView;
                    if (staggeredErrorView != null) {
                        TextView staggeredErrorText = (TextView) staggeredErrorView.findViewById(R.id.error_msg);
                        if (!NetworkUtils.isConnected(staggeredFragment.requireContext())) {
                            staggeredErrorText.setText(staggeredFragment.getString(R.string.error_msg_not_network_connection));
                            return;
                        } else {
                            staggeredErrorText.setText(staggeredFragment.getString(R.string.error));
                            return;
                        }
                    }
                    return;
                }
                return;
            case 22:
                GalleryListFragment galleryListFragment = (GalleryListFragment) target;
                List galleryListEntries = (List) value;
                if (galleryListEntries == null || galleryListEntries.isEmpty()) {
                    return;
                }
                if (!((ConfigEntry) galleryListEntries.get(0)).state.isFinished()) {
                    View galleryLoadingView = galleryListFragment.loadingView;
                    if (galleryLoadingView != null) {
                        galleryLoadingView.setVisibility(0);
                        return;
                    }
                    return;
                }
                View galleryLoadedView = galleryListFragment.loadingView;
                if (galleryLoadedView != null) {
                    galleryLoadedView.setVisibility(8);
                    return;
                }
                return;
            // Cases 23 to 25 map an unfinished first entry to showLoading and a finished one to
            // hideLoading, with no failure handling.
            case 23:
                MusicFragment musicFragment = (MusicFragment) target;
                List musicEntries = (List) value;
                if (musicEntries == null || musicEntries.isEmpty()) {
                    return;
                }
                if (!((ConfigEntry) musicEntries.get(0)).state.isFinished()) {
                    musicFragment.showLoading();
                    return;
                } else {
                    musicFragment.hideLoading();
                    return;
                }
            case 24:
                BaseFragment relatedFragment = (RelatedMuvFragment) target;
                List relatedEntries = (List) value;
                if (relatedEntries == null || relatedEntries.isEmpty()) {
                    return;
                }
                if (!((ConfigEntry) relatedEntries.get(0)).state.isFinished()) {
                    relatedFragment.showLoading();
                    return;
                } else {
                    relatedFragment.hideLoading();
                    return;
                }
            case 25:
                BaseFragment relatedExoFragment = (RelatedMuvExoFragment) target;
                List relatedExoEntries = (List) value;
                if (relatedExoEntries == null || relatedExoEntries.isEmpty()) {
                    return;
                }
                if (!((ConfigEntry) relatedExoEntries.get(0)).state.isFinished()) {
                    relatedExoFragment.showLoading();
                    return;
                } else {
                    relatedExoFragment.hideLoading();
                    return;
                }
            case 26:
                SearchResultsFragment resultsFragment = (SearchResultsFragment) target;
                List resultsEntries = (List) value;
                if (resultsEntries == null || resultsEntries.isEmpty()) {
                    return;
                }
                if (!((ConfigEntry) resultsEntries.get(0)).state.isFinished()) {
                    View resultsLoadingView = resultsFragment.loadingView;
                    if (resultsLoadingView != null) {
                        resultsLoadingView.setVisibility(0);
                        return;
                    }
                    return;
                }
                View resultsLoadedView = resultsFragment.loadingView;
                if (resultsLoadedView != null) {
                    resultsLoadedView.setVisibility(8);
                    return;
                }
                return;
            // Every kind not listed above, including any value outside 13 to 26, lands here and
            // treats the target as a WebSearchFragment.
            default:
                WebSearchFragment webSearchFragment = (WebSearchFragment) target;
                List searchEntries = (List) value;
                if (searchEntries == null || searchEntries.isEmpty()) {
                    return;
                }
                ConfigEntry searchEntry = (ConfigEntry) searchEntries.get(0);
                boolean searchFinished = searchEntry.state.isFinished();
                // A finished entry either loads the search page in the web view, when this flag is
                // true, or calls setVisibility(4) on the loading view, when it is false or
                // missing.
                boolean searchWithWebView = searchEntry.values.getBoolean("is_search_with_webview", false);
                if (!searchFinished) {
                    View searchLoadingView = webSearchFragment.loadingView;
                    if (searchLoadingView != null) {
                        searchLoadingView.setVisibility(0);
                        return;
                    }
                    return;
                } else if (searchWithWebView) {
                    // The query is cleaned in two passes before formatting. Example: replace chars
                    // ["#"], replace space "+" and query "new #song" give "new song" and then
                    // "new+song", which String.format puts into the first placeholder of
                    // searchUrl.
                    String query = webSearchFragment.query;
                    try {
                        // Search settings are read as JSON from remote config on every call, so a
                        // changed config takes effect on the next finished entry.
                        String searchJson = RemoteConfig.getInstance().getString("youtube_search_json");
                        YoutubeWebSearch youtubeWebSearch = (YoutubeWebSearch) new Gson().fromJson(searchJson, YoutubeWebSearch.class);
                        List<String> replaceChars = youtubeWebSearch.replaceChars;
                        if (replaceChars != null) {
                            try {
                                if (!replaceChars.isEmpty()) {
                                    for (String replaceChar : youtubeWebSearch.replaceChars) {
                                        // Empty entries are skipped; a failure inside this loop is
                                        // swallowed and the query keeps whatever replacements were
                                        // already made.
                                        if (!TextUtils.isEmpty(replaceChar) && query.contains(replaceChar)) {
                                            query = query.replace(replaceChar, "");
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        String replaceSpace = youtubeWebSearch.replaceSpace;
                        if (replaceSpace != null && !TextUtils.isEmpty(replaceSpace)) {
                            query = query.replace(" ", youtubeWebSearch.replaceSpace);
                        }
                        String searchUrl = String.format(youtubeWebSearch.searchUrl, query);
                        webSearchFragment.webView.loadUrl(searchUrl, webSearchFragment.buildHeaders(youtubeWebSearch.headers));
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    View searchHiddenView = webSearchFragment.loadingView;
                    if (searchHiddenView != null) {
                        searchHiddenView.setVisibility(4);
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Kind 0 reports the track list from the target's track selection to the listener; every other
     * kind reports the metadata reached through the target's outer reference.
     */
    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Player.EventListener) listener).onTracksChanged(((MediaPeriodInfo) target).trackSelection.tracks);
                return;
            default:
                ((Player.EventListener) listener).onMetadataChanged(((BannerAdController.EventForwarder) target).outer.metadata);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        // Any failure of the task it listens to records a load failure on the target context by
        // passing true.
        ActivityUtils2.setLoadFailed((Context) this.target, true);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncer topicSyncer = (TopicSyncer) result;
        if (firebaseMessaging.e() && topicSyncer.pendingStore.peek() != null) {
            boolean syncing = false;
            synchronized (topicSyncer) {
                // The in-progress flag is read while holding the syncer's own lock.
                syncing = topicSyncer.syncInProgress;
            }
            if (!syncing) {
                topicSyncer.startSync(0L);
            }
        }
    }

    @Override // com.smaato.sdk.core.network.ConnectionStatusWatcher.Callback
    public final void onConnectionStateChanged() {
        NetworkStateMonitor.c((NetworkStateMonitor) this.target);
    }

    /**
     * Kind 6 copies the outcome of the task into a TaskCompletionSource; every other kind turns a
     * result Bundle into a registration token or an IOException.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 6:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // trySetResult and trySetException leave an already-completed source unchanged
                // instead of throwing; a task that neither succeeded nor carries an exception,
                // such as a cancelled one, sets nothing.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                }
                return null;
            default:
                // getResult with IOException.class rethrows an IOException failure of the task as
                // is, so it reaches the caller unwrapped.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Keys are checked in a fixed order: registration_id wins even when error is also
                // present, then unregistered, and only then the error value.
                String registrationId = bundle.getString("registration_id");
                if (registrationId != null) {
                    return registrationId;
                }
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error == null) {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Any other error text becomes the exception message. Example: error "X" throws
                // IOException("X"), while "RST" has already been turned into INSTANCE_ID_RESET
                // above.
                throw new IOException(error);
        }
    }

    /**
     * Parameters come as target then kind, the reverse of the field order, so swapping them at a
     * call site breaks the build only where the types differ.
     */
    public DispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
