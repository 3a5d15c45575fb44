/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs a target object
 * with an integer type, and every interface method casts target to the class its branch expects,
 * then forwards the event to it. Player listener events, display refresh-rate changes, FLAC
 * seek-time conversion, handler registration on an OptionalProvider, jsoup text collection, a gzip
 * JSON POST with its response parsed, dropping stored events read from a Cursor, and LiveData
 * updates for list and work-status screens all pass through here. type and target are final and
 * set together, so a mismatched pair fails with ClassCastException on the first callback, not at
 * construction.
 */
package app.callbacks2;

import android.database.Cursor;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.WorkUiRunnable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.view.AutoFitStagGridRecyclerView;
import com.zambianmusicc.app.ui.view.AutoFitGridRecyclerView;

import app.ui.TrackSelectionDialog;
import base.BaseFragment;
import player.PlayerDialog;
import browse.BrowseFragment;
import browseadapters.BrowseAdapter;
import categories.CategoryFragment;
import categories.CategoryHostFragment;
import categories.CategoryItemsFragment;
import categories.CategoryListFragment;
import categoryadapters.CategoryAdapter;
import categoryadapters.CategoryItemsAdapter;
import listadapters.ListItemsAdapter;
import lists.ListFragment;
import lists.LoadingListFragment;
import lists.StaggeredListFragment;
import related.RelatedGridFragment;
import app.ui.related.RelatedMuvExoFragment;
import app.ui.related.RelatedMuvFragment;
import adapters.RelatedPostAdapter;
import settingadapters.SettingDetailAdapter;
import settingadapters.SettingsAdapter;
import app.feed.CallbackTask;
import settings.SettingDetailFragment;
import settings.SettingsFragment;
import util.ActivityUtils2;
import util.NetworkUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import androidx.paging.PagedList;
import androidx.work.WorkInfo;
import androidx.fragment.app.RefreshIndicatorRunnable;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.FlagSet;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.firebase.encoders.EncodingException;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.components.OptionalProvider;

/**
 * Only invoke, apply and onChanged switch on type. The methods a, onVideoCompleted, g, b and e use
 * target the same way whatever type holds, and head and tail have only a default branch.
 */
public final class CallbackDispatcher implements
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        VideoFrameReleaseHelper.DisplayHelper.Listener,
        BinarySearchSeeker.SeekTimestampConverter,
        DrmSessionManager.DrmSessionReference,
        SQLiteEventStore.a_2,
        ra.b_2,
        TrackSelectionDialog.TrackSelectionListener,
        VideoListener,
        androidx.lifecycle.Observer,
        NodeVisitor {

    /**
     * Picks the branch inside invoke, apply and onChanged and is never validated, so an unknown
     * value falls through to that method's default branch.
     */
    public final int type;
    /**
     * The object each callback acts on. It is cast to a different class in each branch, so it must
     * match the class that type selects.
     */
    public final Object target;

    /**
     * Nothing is checked here; a wrong target for the given type only shows up as a cast failure
     * when a callback runs.
     */
    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Listener callbacks

    @Override
    public final void invoke(Object listener) {
        // Only types 0 and 1 are distinct here. Every other value, including types meant for the
        // other methods, takes the default branch and casts target to VideoSize.
        switch (type) {
            // Type 0 forwards the target itself, which must be a TrackSelectionParameters.
            case 0:
                ((Player.Listener) listener).J((TrackSelectionParameters) target);
                break;
            // Type 1 forwards field f of the PlaybackInfo target rather than the PlaybackInfo
            // object.
            case 1:
                ((Player.Listener) listener).M(((PlaybackInfo) target).f);
                break;
            default:
                ((Player.Listener) listener).f((VideoSize) target);
                break;
        }
    }

    @Override
    public final void a(Object listener, FlagSet format) {
        // type is not consulted; the FlagSet is wrapped in a new Player.Events before it reaches
        // the listener's U.
        h0_2 player = (h0_2) target;
        Player.Listener eventListener = (Player.Listener) listener;
        // getClass() only forces a NullPointerException when target is null; the player is not
        // used otherwise.
        player.getClass();
        eventListener.U(new Player.Events(format));
    }

    // VideoListener

    @Override
    public final void onVideoCompleted() {
        PlayerDialog playerDialog = (PlayerDialog) target;
        int position = PlayerDialog.DEFAULT_POSITION;
        // The flag is written only while the dialog is attached and not being removed, because
        // requireContext() throws on a fragment with no host.
        if (playerDialog.isAdded() && !playerDialog.mRemoving) ActivityUtils2.markVideoCompleted(playerDialog.requireContext(), true);
    }

    @Override
    public final Object apply(Object event) {
        // Any Throwable from either branch, including checked IOExceptions from openConnection or
        // getResponseCode, leaves through sneakyThrow unchanged rather than wrapped.
        try {
            switch (type) {
                // Type 7 performs one upload: the encoded request body is gzip-compressed into a
                // POST, and the HTTP outcome becomes a result built from a status, an optional URL
                // and a delay.
                case 7: {
                    c7.b_2 backend = (c7.b_2) target;
                    c7.b_2.a_2 request = (c7.b_2.a_2) event;
                    backend.getClass();
                    final c7.b_2 cctTransportBackend = backend;
                    final URL url = request.a;
                    String h = i7.a_2.c("CctTransportBackend");
                    // Level 4 is Log.INFO, so the URL is logged only when INFO is loggable for the
                    // tag obtained just above.
                    if (Log.isLoggable(h, 4)) {
                        Log.i(h, String.format("Making request to: %s", url));
                    }
                    // openConnection does not connect yet, so every property below must be set
                    // before getOutputStream opens the connection.
                    HttpURLConnection conn = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's g field.
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(cctTransportBackend.g);
                    conn.setDoOutput(true);
                    // Redirects are not followed, so 301, 302 and 307 reach the status check below
                    // and are returned with their Location instead of being retried here.
                    conn.setInstanceFollowRedirects(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty(
                            "User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // gzip Content-Encoding matches the GZIPOutputStream the body is written
                    // through. Accept-Encoding gzip is why the response is unwrapped only when the
                    // server labels it gzip.
                    conn.setRequestProperty("Content-Encoding", "gzip");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("Accept-Encoding", "gzip");

                    String apiKey = request.c;
                    // The API key header is sent only when the request carries one; null leaves it
                    // out.
                    if (apiKey != null) {
                        conn.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Write phase: failures while connecting become status 500, and encoding or
                    // other I/O failures become 400, without any response being read.
                    try {
                        OutputStream os = conn.getOutputStream();
                        try {
                            // The nested try blocks close the gzip stream, then the raw stream,
                            // adding any close failure as a suppressed exception on the original,
                            // as try-with-resources would.
                            GZIPOutputStream gzipOs = new GZIPOutputStream(os);
                            try {
                                cctTransportBackend.a.a(
                                        request.b, new BufferedWriter(new OutputStreamWriter(gzipOs)));
                            } catch (Throwable th2) {
                                try {
                                    gzipOs.close();
                                } catch (Throwable th8) {
                                    th2.addSuppressed(th8);
                                }
                                throw th2;
                            }
                            // Closing the GZIPOutputStream writes the gzip trailer, so it must
                            // happen before getResponseCode sends the request.
                            gzipOs.close();
                        } catch (Throwable th) {
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (Throwable th10) {
                                    th.addSuppressed(th10);
                                }
                            }
                            throw th;
                        }
                        if (os != null) os.close();
                    } catch (ConnectException | UnknownHostException e3) {
                        i7.a_2.b(
                                "CctTransportBackend",
                                "Couldn't open connection, returning with 500",
                                e3);
                        // The caller gets a result with status 500, no URL and zero delay instead
                        // of an exception.
                        return new c7.b_2.b_3(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        final Exception e2 = e;
                        i7.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new c7.b_2.b_3(400, null, 0L);
                    }

                    // getResponseCode sends the request and waits for the status line. It sits
                    // outside the try above, so an IOException here escapes through sneakyThrow
                    // rather than becoming 400 or 500.
                    final int responseCode = conn.getResponseCode();
                    String h2 = i7.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(h2, 4)) {
                        Log.i(h2, String.format("Status Code: %d", responseCode));
                    }
                    i7.a_2.a(
                            conn.getHeaderField("Content-Type"),
                            "CctTransportBackend",
                            "Content-Type: %s");
                    i7.a_2.a(
                            conn.getHeaderField("Content-Encoding"),
                            "CctTransportBackend",
                            "Content-Encoding: %s");

                    // Only these three codes count as redirects, and the Location header becomes
                    // the result's URL. Any other non-200 status, for example 404 or 503, returns
                    // with no URL and zero delay.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new c7.b_2.b_3(
                                responseCode, new URL(conn.getHeaderField("Location")), 0L);
                    } else if (responseCode != 200) {
                        return new c7.b_2.b_3(responseCode, null, 0L);
                    } else {
                        // Success path: the body is parsed as a LogResponse, and its field a is
                        // stored as the result's third value alongside status 200.
                        final InputStream inputStream = conn.getInputStream();
                        c7.b_2.b_3 uploadResponse;
                        try {
                            // The header is compared exactly with "gzip", so a missing header or
                            // any other value reads the body unwrapped.
                            InputStream inputStream2 = "gzip".equals(conn.getHeaderField("Content-Encoding"))
                                    ? new GZIPInputStream(inputStream)
                                    : inputStream;
                            try {
                                long nextCallDelaySeconds =
                                        LogResponse.a(new BufferedReader(
                                                        new InputStreamReader(inputStream2)))
                                                .a;
                                uploadResponse =
                                        new c7.b_2.b_3(
                                                responseCode, null, nextCallDelaySeconds);
                            } catch (Throwable th22) {
                                // Close failures are attached as suppressed to the parse failure,
                                // which is then rethrown, matching the write side.
                                Throwable th3 = th22;
                                if (inputStream2 != null) {
                                    try {
                                        inputStream2.close();
                                    } catch (Throwable th32) {
                                        th3.addSuppressed(th32);
                                    }
                                }
                                throw th3;
                            }
                            if (inputStream2 != null) inputStream2.close();
                        } catch (Throwable th4) {
                            Throwable th5 = th4;
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                            }
                            throw th5;
                        }
                        // The raw stream is closed after the decoding wrapper on both the normal
                        // and the failing path before the result is returned.
                        if (inputStream != null) inputStream.close();
                        return uploadResponse;
                    }
                }
                // Every type other than 7 treats target as an SQLiteEventStore and the event as a
                // Cursor whose rows hold an int in column 0 and a string in column 1. Each row is
                // passed to k with reason MAX_RETRIES_REACHED.
                default: {
                    SQLiteEventStore eventStore = (SQLiteEventStore) target;
                    Cursor cursor = (Cursor) event;
                    Encoding encoding = SQLiteEventStore.f;
                    eventStore.getClass();
                    // moveToNext starts before the first row, so an empty cursor makes no calls at
                    // all.
                    while (cursor.moveToNext()) {
                        int columnIndex = cursor.getInt(0);
                        eventStore.k(
                                columnIndex,
                                LogEventDropped.Reason.MAX_RETRIES_REACHED,
                                cursor.getString(1));
                    }
                    // This branch carries no value back to its caller.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw in front of it only ends control flow here
            // under Java's reachability rules.
            throw sneakyThrow(thrown);
        }
    }

    // Node visitor callbacks

    @Override
    public final void tail(Node node, int i) {
        // Does nothing for every type; only head collects text.
        switch (type) {
            default: {
                return;
            }
        }
    }

    /**
     * Appends the text or data of the first matching node kind to the target StringBuilder. Every other node
     * kind adds nothing.
     */
    @Override
    public final void head(Node node, int i) {
        switch (type) {
            default: {
                // target must be the StringBuilder that gathers the text. Pieces are appended in
                // traversal order with no separator, so adjacent nodes "a" and "b" give "ab".
                StringBuilder sb = (StringBuilder) target;
                if (node instanceof TextNode) {
                    sb.append(((TextNode) node).getWholeText());

                } else if (node instanceof DataNode) {
                    sb.append(((DataNode) node).getWholeData());

                } else if (node instanceof CDataNode) {
                    sb.append(((CDataNode) node).text());
                }
                return;
            }
        }
    }

    /**
     * Takes the current display, or null when it cannot be found. At 60 Hz, k = (long)(1e9 / 60) =
     * 16666666 ns and l = 80 * 16666666 / 100 = 13333332 in integer arithmetic.
     */
    public final void g(Display display) {
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) target;
        videoFrameReleaseHelper.getClass();
        if (display != null) {
            videoFrameReleaseHelper.k = (long) (1E9 / display.getRefreshRate());
            videoFrameReleaseHelper.l = (80 * videoFrameReleaseHelper.k) / 100;
        } else {
            androidx.media3.common.util.Log.g("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields get the same fixed value in place of a computed period.
            videoFrameReleaseHelper.k = -9223372036854775807L;
            videoFrameReleaseHelper.l = -9223372036854775807L;
        }
    }

    /**
     * Multiplies before dividing so small time values are not truncated to 0 first. For example, e
     * = 44100 and time = 500000 give 22050, which is then passed to Util.i with 0 and j - 1.
     */
    @Override
    public final long b(long time) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) target;
        return Util.i((metadata.e * time) / 1000000, 0L, metadata.j - 1);
    }

    // ra.b_2

    @Override
    public final void e(ra.a_2 handler) {
        // The handler always reaches proxy.b.e, and when b is an ra.c_2 it is also recorded in
        // proxy.c first. Both steps run while holding the proxy's monitor, so they do not
        // interleave with other code synchronized on the same proxy.
        OptionalProvider proxy = (OptionalProvider) target;
        synchronized (proxy) {
            if (proxy.b instanceof ra.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.e(handler);
        }
    }

    // Observers of work states and list updates

    @Override
    public final void onChanged(Object object) {
        // Each case receives either a PagedList to display or a List of WorkInfo for a background
        // job. For work lists only the first WorkInfo is examined, and a null or empty list leaves
        // the screen as it was.
        switch (type) {
            case 13: {
                ListFragment listFragment = (ListFragment) target;
                PagedList resource = (PagedList) object;
                // A null page list changes nothing; the getClass() call only rejects a null
                // fragment.
                if (resource == null) {
                    int i = ListFragment.DEFAULT_POSITION;
                    listFragment.getClass();
                } else {
                    ListItemsAdapter adapter = listFragment.adapter;
                    // The list reaches the adapter's d field only once the adapter exists. An
                    // update that arrives before then is dropped, not queued.
                    if (adapter != null) {
                        adapter.d.e(resource);
                    }
                }
                break;
            }
            case 14: {
                StaggeredListFragment staggeredListFragment = (StaggeredListFragment) target;
                List list = (List) object;
                int i2 = StaggeredListFragment.DEFAULT_POSITION;
                staggeredListFragment.getClass();
                // A missing "is_has_failed" key counts as success through the false default, so
                // only finished work that set it to true shows the error state.
                if (list != null && !list.isEmpty()) {
                    WorkInfo configEntry = (WorkInfo) list.get(0);
                    boolean a2 = configEntry.state.isFinished();
                    boolean b = configEntry.outputData.getBoolean("is_has_failed", false);
                    // While the work runs, the refresh runnable is posted after 150 ms only when
                    // the layout's c flag is false, and any earlier error view is hidden.
                    if (!a2) {
                        SwipeRefreshLayout swipeRefreshLayout = staggeredListFragment.swipeRefreshLayout;
                        if (swipeRefreshLayout != null && !swipeRefreshLayout.c) {
                            swipeRefreshLayout.postOnAnimationDelayed(
                                    new RefreshIndicatorRunnable(staggeredListFragment, 25),
                                    150L);
                        }
                        AutoFitStagGridRecyclerView autoFitStagGridRecyclerView = staggeredListFragment.recyclerView;
                        if (autoFitStagGridRecyclerView != null) {
                            autoFitStagGridRecyclerView.hideErrorView();
                        }
                    } else {
                        // Once finished, whether it succeeded, failed or was cancelled, a
                        // different runnable is posted after 250 ms, then the failure flag chooses
                        // between the error state and hiding the error.
                        View view = staggeredListFragment.swipeRefreshLayout;
                        if (view != null) {
                            view.postOnAnimationDelayed(
                                    new WorkUiRunnable(staggeredListFragment, 22),
                                    250L);
                        }
                        AutoFitStagGridRecyclerView autoFitStagGridRecyclerView2 = staggeredListFragment.recyclerView;
                        if (autoFitStagGridRecyclerView2 != null) {
                            // On failure the view is marked failed and switched from loading to
                            // error. The message is the no-connection text when NetworkUtils
                            // reports no connection, otherwise the generic error text.
                            if (b) {
                                autoFitStagGridRecyclerView2.failed = true;
                                autoFitStagGridRecyclerView2.hideLoadingView();
                                autoFitStagGridRecyclerView2.showErrorView();
                                autoFitStagGridRecyclerView2.updateEmptyState();
                                View view2 = staggeredListFragment.errorView;
                                if (view2 != null) {
                                    TextView textView = (TextView) view2.findViewById(R.id.error_msg);
                                    if (!NetworkUtils.isConnected(staggeredListFragment.requireContext())) {
                                        textView.setText(staggeredListFragment.getString(R.string.error_msg_not_network_connection));
                                    } else {
                                        textView.setText(staggeredListFragment.getString(R.string.error));
                                    }
                                }
                            } else {
                                autoFitStagGridRecyclerView2.hideErrorView();
                            }
                        }
                    }
                }
                break;
            }

            case 15: {
                LoadingListFragment loadingListFragment = (LoadingListFragment) target;
                List list = (List) object;
                int i4 = LoadingListFragment.DEFAULT_POSITION;
                loadingListFragment.getClass();
                if (list != null && !list.isEmpty()) {
                    WorkInfo configEntry2 = (WorkInfo) list.get(0);
                    // The progress view is VISIBLE (0) while work runs and GONE (8) in any
                    // finished state, failure included.
                    if (!configEntry2.state.isFinished()) {
                        View view5 = loadingListFragment.progressView;
                        if (view5 != null) {
                            view5.setVisibility(0);
                        }
                    } else {
                        View view6 = loadingListFragment.progressView;
                        if (view6 != null) {
                            view6.setVisibility(8);
                        }
                    }
                }
                break;
            }
            case 16: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                PagedList resource2 = (PagedList) object;
                if (resource2 == null) {
                    int i5 = SettingsFragment.DEFAULT_POSITION;
                    settingsFragment.getClass();
                } else {
                    SettingsAdapter settingsAdapter = settingsFragment.adapter;
                    if (settingsAdapter != null) {
                        settingsAdapter.d.e(resource2);
                    }
                }
                break;
            }
            case 17: {
                SettingDetailFragment settingDetailFragment = (SettingDetailFragment) target;
                PagedList resource3 = (PagedList) object;
                if (resource3 == null) {
                    int i6 = SettingDetailFragment.DEFAULT_POSITION;
                    settingDetailFragment.getClass();
                } else {
                    SettingDetailAdapter settingDetailAdapter = settingDetailFragment.adapter;
                    if (settingDetailAdapter != null) {
                        settingDetailAdapter.d.e(resource3);
                    }
                }
                break;
            }
            case 18: {
                CategoryFragment categoryFragment = (CategoryFragment) target;
                PagedList resource4 = (PagedList) object;
                if (resource4 == null) {
                    int i7 = CategoryFragment.DEFAULT_POSITION;
                    categoryFragment.getClass();
                } else {
                    CategoryAdapter categoryAdapter = categoryFragment.adapter;
                    if (categoryAdapter != null) {
                        categoryAdapter.d.e(resource4);
                    }
                }
                break;
            }
            case 19: {
                // Same rule as the other work observers, but the showing and hiding is delegated
                // to BaseFragment's showLoading and hideLoading.
                BaseFragment baseFragment = (CategoryHostFragment) target;
                List list = (List) object;
                int i8 = CategoryHostFragment.DEFAULT_POSITION;
                baseFragment.getClass();
                if (list != null && !list.isEmpty()) {
                    if (!((WorkInfo) list.get(0)).state.isFinished()) {
                        baseFragment.showLoading();
                    } else {
                        baseFragment.hideLoading();
                    }
                }
                break;
            }
            case 20: {
                // Mirrors case 15, driving this fragment's own progress view.
                CategoryListFragment categoryListFragment = (CategoryListFragment) target;
                List list = (List) object;
                int i9 = CategoryListFragment.DEFAULT_POSITION;
                categoryListFragment.getClass();
                if (list != null && !list.isEmpty()) {
                    if (!((WorkInfo) list.get(0)).state.isFinished()) {
                        View view7 = categoryListFragment.progressView;
                        if (view7 != null) {
                            view7.setVisibility(0);
                        }
                    } else {
                        View view8 = categoryListFragment.progressView;
                        if (view8 != null) {
                            view8.setVisibility(8);
                        }
                    }
                }
                break;
            }
            case 21: {
                CategoryItemsFragment categoryItemsFragment = (CategoryItemsFragment) target;
                PagedList resource5 = (PagedList) object;
                if (resource5 == null) {
                    int i10 = CategoryItemsFragment.DEFAULT_POSITION;
                    categoryItemsFragment.getClass();
                } else {
                    CategoryItemsAdapter categoryItemsAdapter = categoryItemsFragment.adapter;
                    if (categoryItemsAdapter != null) {
                        categoryItemsAdapter.d.e(resource5);
                    }
                }
                break;
            }
            case 22: {
                // Cases 22 and 23 both feed page lists to a RelatedPostAdapter held by a different
                // fragment class.
                RelatedMuvFragment relatedMuvFragment = (RelatedMuvFragment) target;
                PagedList resource6 = (PagedList) object;
                if (resource6 == null) {
                    int i6 = RelatedMuvFragment.DEFAULT_POSITION;
                    relatedMuvFragment.getClass();
                } else {
                    RelatedPostAdapter relatedPostAdapter = relatedMuvFragment.adapter;
                    if (relatedPostAdapter != null) {
                        relatedPostAdapter.d.e(resource6);
                    }
                }
                break;
            }
            case 23: {
                RelatedMuvExoFragment relatedMuvExoFragment = (RelatedMuvExoFragment) target;
                PagedList resource7 = (PagedList) object;
                if (resource7 == null) {
                    int i41 = RelatedMuvExoFragment.DEFAULT_POSITION;
                    relatedMuvExoFragment.getClass();
                } else {
                    RelatedPostAdapter relatedPostAdapter2 = relatedMuvExoFragment.adapter;
                    if (relatedPostAdapter2 != null) {
                        relatedPostAdapter2.d.e(resource7);
                    }
                }
                break;
            }
            case 24: {
                // Like case 14, but on failure this grid only shows the error view and sets the
                // message; it skips the failed flag and the loading and empty-state updates case
                // 14 makes.
                RelatedGridFragment relatedGridFragment = (RelatedGridFragment) target;
                List list = (List) object;
                int i11 = RelatedGridFragment.DEFAULT_POSITION;
                relatedGridFragment.getClass();
                if (list != null && !list.isEmpty()) {
                    WorkInfo configEntry3 = (WorkInfo) list.get(0);
                    boolean a3 = configEntry3.state.isFinished();
                    boolean b2 = configEntry3.outputData.getBoolean("is_has_failed", false);
                    if (!a3) {
                        SwipeRefreshLayout swipeRefreshLayout2 = relatedGridFragment.swipeRefreshLayout;
                        if (swipeRefreshLayout2 != null && !swipeRefreshLayout2.c) {
                            swipeRefreshLayout2.postOnAnimationDelayed(new CallbackTask(relatedGridFragment, 10), 150L);
                        }
                        relatedGridFragment.recyclerView.hideErrorView();
                    } else {
                        View view9 = relatedGridFragment.swipeRefreshLayout;
                        if (view9 != null) {
                            view9.postOnAnimationDelayed(new RefreshIndicatorRunnable(relatedGridFragment, 27), 250L);
                        }
                        AutoFitGridRecyclerView autoFitGridRecyclerView = relatedGridFragment.recyclerView;
                        if (autoFitGridRecyclerView != null) {
                            if (b2) {
                                autoFitGridRecyclerView.showErrorView();
                                View view10 = relatedGridFragment.errorView;
                                if (view10 != null) {
                                    TextView textView2 = (TextView) view10.findViewById(R.id.error_msg);
                                    if (!NetworkUtils.isConnected(relatedGridFragment.requireContext())) {
                                        textView2.setText(relatedGridFragment.getString(R.string.error_msg_not_network_connection));
                                    } else {
                                        textView2.setText(relatedGridFragment.getString(R.string.error));
                                    }
                                }
                            } else {
                                autoFitGridRecyclerView.hideErrorView();
                            }
                        }
                    }
                }
                break;
            }
            // Any type not listed above, including values below 13, is treated as a BrowseFragment
            // receiving a PagedList.
            default: {
                BrowseFragment browseFragment = (BrowseFragment) target;
                PagedList resource8 = (PagedList) object;
                if (resource8 == null) {
                    int i13 = BrowseFragment.DEFAULT_POSITION;
                    browseFragment.getClass();
                } else {
                    BrowseAdapter browseAdapter = browseFragment.adapter;
                    if (browseAdapter != null) {
                        browseAdapter.d.e(resource8);
                    }
                }
                break;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. At
        // the call site T is inferred as RuntimeException, which lets checked exceptions pass
        // without a throws clause.
        throw (T) thrown;
    }
}
