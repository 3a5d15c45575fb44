/*
 * One object implements eight callback interfaces. Each method casts the single stored source to
 * the type it expects, and type picks a branch wherever a method has more than one. The fullscreen
 * callback saves window state on entry and restores it on exit, for either a web-view activity or
 * a detail fragment. onChanged reacts to observed work-info lists or paged lists for a set of
 * fragments, two of which build and load a web search URL from remote config. The other methods
 * notify player listeners, record an earned reward, finish a config activation task, build
 * subtitle extractors, read an event store, or run a predicate. An instance works only through the
 * methods whose casts its source satisfies.
 */
package app.callbacks2;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.WorkUiRunnable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.util.fi.Predicate;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.model.modules.web.Source;
import com.zambianmusicc.app.model.modules.web.WebSearch;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.view.AutoFitStagGridRecyclerView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.detail.EntryDetailFragment;
import fragments.RewardedAdFragment;
import fragments.WorkGridFragment;
import fragments.WorkListFragment;
import fragments.WorkStateFragment;
import items.PagedItemsAdapter;
import modules.ModuleGridFragment;
import modules.ModuleListFragment;
import modules.ModuleOfflineFragment;
import modules.ModulePagedFragment;
import modules.ModuleWebSearchFragment;
import androidx.media3.extractor.ExtractorsFactory;
import pages.PagedItemsFragment;
import status.OfflineFragment;
import status.SyncStatusFragment;
import status.UiRunnable;
import util.AdUtils;
import util.NetworkUtils;
import util.ScreenUtils;
import video.VideoWebSearchFragment;
import web.FullscreenChromeClient;
import youtube.UiTask;

import org.json.JSONArray;
import org.json.JSONException;

import adapters.ModuleListAdapter;
import adapters.ModulePagedAdapter;

import androidx.work.WorkInfo;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.paging.PagedList;
import androidx.media3.common.Player;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.text.SubtitleDecoderFactory;
import androidx.media3.extractor.Extractor;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Shared callback implementation; {@link #type} selects which behaviour each method runs.
 */
public final class MultiCallback implements ListenerSet.Event, ExtractorsFactory, SynchronizationGuard.CriticalSection, Continuation, Predicate,
        FullscreenChromeClient.FullscreenCallback, androidx.lifecycle.Observer, OnUserEarnedRewardListener {
    /**
     * Selects the branch in each method: 7 in onFullscreenToggled; 9, 10 and 12 to 19 in
     * onChanged; 0 in invoke; 5 in test. In every method, any value not listed falls to that
     * method's default branch.
     */
    public final int type;
    /**
     * Each method casts this to its own expected type, so it must match what type selects there,
     * or a ClassCastException follows.
     */
    public final Object sourceClass;

    @Override
    public final void onFullscreenToggled(boolean fullscreen) {
        switch (type) {
            case 7: {
                ModuleWebViewActivity activity = (ModuleWebViewActivity) sourceClass;
                if (fullscreen) {
                    // The current system UI visibility, navigation bar color and orientation are
                    // saved before any change, because the exit branch restores exactly these
                    // fields.
                    activity.savedSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    activity.savedNavigationBarColor = activity.getWindow().getNavigationBarColor();
                    activity.savedOrientation = activity.getRequestedOrientation();
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON
                    attributes.flags = attributes.flags | 0x400 | 0x80;
                    activity.getWindow().setAttributes(attributes);
                    activity.getWindow().getDecorView().setSystemUiVisibility(2054);
                    activity.getWindow().setNavigationBarColor(-16777216);
                    activity.setRequestedOrientation(10);
                } else {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // Only these two flags are cleared; every other window flag is left as it was.
                    attributes.flags = attributes.flags & ~0x400 & ~0x80;
                    activity.getWindow().setAttributes(attributes);
                    // Restores the values saved on entry. If this branch runs without a prior
                    // entry, it applies whatever the fields already hold.
                    activity.getWindow().getDecorView().setSystemUiVisibility(activity.savedSystemUiVisibility);
                    activity.getWindow().setNavigationBarColor(activity.savedNavigationBarColor);
                    activity.setRequestedOrientation(activity.savedOrientation);
                }
                // The activity's flag is set after the window changes, whichever way the toggle
                // went.
                activity.isFullscreen = fullscreen;
                ScreenUtils.applyFullscreen(activity, fullscreen);
                return;
            }
            // Any other type: sourceClass is an EntryDetailFragment. The saved values are kept on
            // the fragment, and the window is reached through the fragment's activity.
            default: {
                EntryDetailFragment fragment = (EntryDetailFragment) sourceClass;
                Activity activity = fragment.requireActivity();
                if (fullscreen) {
                    fragment.savedSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    fragment.savedNavigationBarColor = activity.getWindow().getNavigationBarColor();
                    fragment.savedOrientation = activity.getRequestedOrientation();
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON
                    attributes.flags = attributes.flags | 0x400 | 0x80;
                    activity.getWindow().setAttributes(attributes);
                    activity.getWindow().getDecorView().setSystemUiVisibility(2054);
                    activity.getWindow().setNavigationBarColor(-16777216);
                    activity.setRequestedOrientation(10);
                    // Unlike the activity branch, the fragment hides its ads on entry and brings
                    // them back on exit.
                    fragment.hideAds();
                } else {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    attributes.flags = attributes.flags & ~0x400 & ~0x80;
                    activity.getWindow().setAttributes(attributes);
                    activity.getWindow().getDecorView().setSystemUiVisibility(fragment.savedSystemUiVisibility);
                    activity.getWindow().setNavigationBarColor(fragment.savedNavigationBarColor);
                    activity.setRequestedOrientation(fragment.savedOrientation);
                    // Each banner is resumed or shown only if it exists, so a fragment that never
                    // created one is unaffected.
                    BaseAdView adView = fragment.adView;
                    if (adView != null) {
                        adView.resume();
                    }
                    BannerStandard startAppBanner = fragment.startAppBanner;
                    if (startAppBanner != null) {
                        startAppBanner.showBanner();
                    }
                    // The rectangle ad is reloaded only when all three hold: remote config picks
                    // the rectangle type for this screen, ads are allowed for the context, and the
                    // rectangle provider key equals the literal compared here.
                    if ("rectangle".equals(ub.d_2.d().f("default_ad_type_entry_detail"))
                            && AdUtils.isAdAllowed(fragment.requireContext())
                            && "ironSource".equals(ub.d_2.d().f("default_banner_ads_rectangle_entry_detail"))) {
                        fragment.loadIronSourceRectangle();
                    }
                }
                // Called in both directions, after the window has been changed or restored.
                ScreenUtils.applyFullscreen(activity, fullscreen);
                return;
            }
        }
    }

    /**
     * Always returns a one-element array. SubtitleExtractor is used when decoderFactory.b(format) is true,
     * otherwise DefaultMediaSourceFactory.UnknownSubtitlesExtractor.
     */
    public final Extractor[] b() {
        // type is not read here: every call casts the source to Format.
        Format format = (Format) sourceClass;
        Extractor[] extractors = new Extractor[1];
        // The same shared factory instance both tests the format and supplies the argument passed
        // to SubtitleExtractor.
        SubtitleDecoderFactory decoderFactory = SubtitleDecoderFactory.a;
        extractors[0] = decoderFactory.b(format)
                ? new SubtitleExtractor(decoderFactory.a(format), format)
                : new DefaultMediaSourceFactory.UnknownSubtitlesExtractor(format);
        return extractors;
    }

    @Override
    public final void onChanged(Object o) {
        // o is the observed value: a list of WorkInfo in the work-state branches, or a PagedList
        // in types 12, 15 and 17. A null value is ignored in every branch, and an empty list is
        // ignored too.
        switch (type) {
            case 9: {
                // Types 9 and 10 differ only in the WorkUiRunnable code (20 vs 21). When work is finished
                // and flagged failed, that WorkUiRunnable runs on the main looper 500 ms later.
                WorkStateFragment fragment = (WorkListFragment) sourceClass;
                List list = (List) o;
                if (list != null && !list.isEmpty()) {
                    // Only the first WorkInfo is read; any later entries are ignored.
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    // A missing flag reads as false, so work that finishes without writing it is
                    // treated as not failed.
                    boolean failed = workInfo.outputData.getBoolean("is_has_failed", false);
                    if (!finished) {
                        fragment.onWorkRunning();
                    } else {
                        fragment.onWorkFinished();
                        if (failed) {
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new WorkUiRunnable(fragment, 20), TimeUnit.MILLISECONDS.toMillis(500L));
                        }
                    }
                }
                return;
            }
            case 10: {
                WorkStateFragment fragment = (WorkGridFragment) sourceClass;
                List list = (List) o;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    boolean failed = workInfo.outputData.getBoolean("is_has_failed", false);
                    if (!finished) {
                        fragment.onWorkRunning();
                    } else {
                        fragment.onWorkFinished();
                        if (failed) {
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new WorkUiRunnable(fragment, 21), TimeUnit.MILLISECONDS.toMillis(500L));
                        }
                    }
                }
                return;
            }
            case 12: {
                PagedItemsFragment fragment = (PagedItemsFragment) sourceClass;
                PagedList pagedList = (PagedList) o;
                // A null paged list keeps the adapter's current contents, and with no adapter the
                // update is dropped.
                if (pagedList != null) {
                    PagedItemsAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.d.e(pagedList);
                    }
                }
                return;
            }
            case 13: {
                WorkStateFragment fragment = (SyncStatusFragment) sourceClass;
                List list = (List) o;
                if (list != null && !list.isEmpty()) {
                    // Any finished state, including failed or cancelled, counts as done; the
                    // failure flag is not read here.
                    if (!((WorkInfo) list.get(0)).state.isFinished()) {
                        fragment.onWorkPending();
                    } else {
                        fragment.onWorkDone();
                    }
                }
                return;
            }
            case 14: {
                OfflineFragment fragment = (OfflineFragment) sourceClass;
                List list = (List) o;
                if (list != null && !list.isEmpty()) {
                    if (!((WorkInfo) list.get(0)).state.isFinished()) {
                        // The offline view is visible while the first work item is unfinished and
                        // is hidden once it finishes, whatever the outcome.
                        View offlineView = fragment.offlineView;
                        if (offlineView != null) {
                            offlineView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View offlineView = fragment.offlineView;
                        if (offlineView != null) {
                            offlineView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 15: {
                ModulePagedFragment fragment = (ModulePagedFragment) sourceClass;
                PagedList pagedList = (PagedList) o;
                if (pagedList != null) {
                    ModulePagedAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.d.e(pagedList);
                    }
                }
                return;
            }
            case 16: {
                ModuleOfflineFragment fragment = (ModuleOfflineFragment) sourceClass;
                List list = (List) o;
                if (list != null && !list.isEmpty()) {
                    // Same rule as type 14, applied to the module offline fragment's view.
                    if (!((WorkInfo) list.get(0)).state.isFinished()) {
                        View offlineView = fragment.offlineView;
                        if (offlineView != null) {
                            offlineView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View offlineView = fragment.offlineView;
                        if (offlineView != null) {
                            offlineView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 17: {
                ModuleListFragment fragment = (ModuleListFragment) sourceClass;
                PagedList pagedList = (PagedList) o;
                if (pagedList != null) {
                    ModuleListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.d.e(pagedList);
                    }
                }
                return;
            }
            case 18: {
                ModuleGridFragment fragment = (ModuleGridFragment) sourceClass;
                List list = (List) o;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    boolean failed = workInfo.outputData.getBoolean("is_has_failed", false);
                    if (!finished) {
                        SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
                        // UiRunnable code 7 is posted 150 ms later only when a layout exists and
                        // its c field is false. The recycler view then shows content at once.
                        if (refreshLayout != null && !refreshLayout.c) {
                            refreshLayout.postOnAnimationDelayed(new UiRunnable(fragment, 7), 150L);
                        }
                        fragment.recyclerView.showContent();
                    } else {
                        // On finish, UiTask 1 runs 250 ms later whether or not the work failed.
                        // The recycler view handling below depends on the flag.
                        View refreshLayout = fragment.swipeRefreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.postOnAnimationDelayed(new UiTask(1, fragment), 250L);
                        }
                        AutoFitStagGridRecyclerView recyclerView = fragment.recyclerView;
                        if (recyclerView != null) {
                            // Failure sets hasError and switches the list to its error view before
                            // the message text is chosen.
                            if (failed) {
                                recyclerView.hasError = true;
                                recyclerView.hideProgress();
                                recyclerView.hideEmptyView();
                                recyclerView.showErrorView();
                                View errorView = fragment.errorView;
                                if (errorView != null) {
                                    TextView message = (TextView) errorView.findViewById(R.id.error_msg);
                                    // The message reflects connectivity when the event arrives.
                                    // With no connection it shows the network message; otherwise
                                    // it shows the generic error string.
                                    if (!NetworkUtils.isConnected(fragment.requireContext())) {
                                        message.setText(fragment.getString(R.string.error_msg_not_network_connection));
                                    } else {
                                        message.setText(fragment.getString(R.string.error));
                                    }
                                }
                            } else {
                                recyclerView.showContent();
                            }
                        }
                    }
                }
                return;
            }
            case 19: {
                ModuleWebSearchFragment fragment = (ModuleWebSearchFragment) sourceClass;
                List list = (List) o;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    // hasFailed is written on every event, running or finished, before the state
                    // is checked.
                    fragment.hasFailed = workInfo.outputData.getBoolean("is_has_failed", false);
                    if (!finished) {
                        View offlineView = fragment.offlineView;
                        if (offlineView != null) {
                            offlineView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Works on a local copy, so the removals below never change
                        // fragment.query.
                        String query = fragment.query;
                        try {
                            String json = ub.d_2.d().f("mub_web_search_json");
                            Source source = null;
                            // Picks the first non-null source that has a non-empty search URL and
                            // is marked for web-view search; later matches are ignored. A null or
                            // malformed config throws inside this try and ends in
                            // showSearchFailed.
                            for (Source candidate : new Gson().fromJson(json, WebSearch.class).sources) {
                                if (candidate != null && !TextUtils.isEmpty(candidate.searchUrl)
                                        && candidate.isSearchWithWebView) {
                                    source = candidate;
                                    break;
                                }
                            }
                            // With no usable source, failure is reported and nothing is loaded.
                            if (source == null) {
                                fragment.showSearchFailed();
                                return;
                            }
                            List<String> removeChars = source.removeChars;
                            if (removeChars != null) {
                                try {
                                    if (!removeChars.isEmpty()) {
                                        // Each non-empty entry is removed wherever it occurs, in
                                        // list order. Example: "a-b.c" with entries "-" and "."
                                        // becomes "abc".
                                        for (String removeChar : removeChars) {
                                            if (!TextUtils.isEmpty(removeChar) && query.contains(removeChar)) {
                                                query = query.replace(removeChar, "");
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {}
                            }
                            // Spaces are replaced only when replaceSpace is non-empty. Example:
                            // "ab c" with "+" gives "ab+c". The term is then URL-encoded.
                            String replaceSpace = source.replaceSpace;
                            String searchTerm = Uri.encode(replaceSpace != null && !TextUtils.isEmpty(replaceSpace)
                                    ? query.replace(" ", source.replaceSpace) : query, "@*+-_.,:!()/~'%");
                            // searchUrl is used as a format string, and its first %s receives the
                            // encoded term. Example: a URL ending "q=%s" with the term "ab+c" ends
                            // "q=ab+c". An invalid specifier throws and is reported as a failed
                            // search.
                            String url = String.format(source.searchUrl, searchTerm);
                            // The page loads in the fragment's web view, with extra headers built
                            // by the fragment from source.headers.
                            fragment.webView.loadUrl(url, fragment.buildHeaders(source.headers));
                            return;
                        } catch (Exception e) {
                            // Any exception from config parsing, URL building or loading ends in
                            // showSearchFailed rather than propagating to the observer.
                            fragment.showSearchFailed();
                        }
                    }
                }
                return;
            }
            // Default type: same flow as type 19, but it reads "muv_web_search_json".
            default: {
                VideoWebSearchFragment fragment = (VideoWebSearchFragment) sourceClass;
                List list = (List) o;
                if (list != null && !list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    boolean finished = workInfo.state.isFinished();
                    fragment.hasFailed = workInfo.outputData.getBoolean("is_has_failed", false);
                    if (!finished) {
                        View offlineView = fragment.offlineView;
                        if (offlineView != null) {
                            offlineView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // As in type 19, the local copy keeps the fragment's stored query
                        // unchanged by the removals below.
                        String query = fragment.query;
                        try {
                            String json = ub.d_2.d().f("muv_web_search_json");
                            Source source = null;
                            for (Source candidate : new Gson().fromJson(json, WebSearch.class).sources) {
                                if (candidate != null && !TextUtils.isEmpty(candidate.searchUrl)
                                        && candidate.isSearchWithWebView) {
                                    source = candidate;
                                    break;
                                }
                            }
                            // With no source passing the filter, the video search reports failure
                            // and returns without loading a page.
                            if (source == null) {
                                fragment.showSearchFailed();
                                return;
                            }
                            List<String> removeChars = source.removeChars;
                            if (removeChars != null) {
                                try {
                                    if (!removeChars.isEmpty()) {
                                        for (String removeChar : removeChars) {
                                            // Entries are applied in list order, so one removal
                                            // can expose text that a later entry then removes.
                                            if (!TextUtils.isEmpty(removeChar) && query.contains(removeChar)) {
                                                query = query.replace(removeChar, "");
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {}
                            }
                            String replaceSpace = source.replaceSpace;
                            // Characters in the allow list stay unescaped. A "+" from replaceSpace
                            // survives, and existing "%" escapes pass through unchanged. Example:
                            // "ab+c" stays "ab+c", while a leftover space would become "%20" and
                            // "&", "=", "?" and "#" are escaped so the term stays one value.
                            String searchTerm = Uri.encode(replaceSpace != null && !TextUtils.isEmpty(replaceSpace)
                                    ? query.replace(" ", source.replaceSpace) : query, "@*+-_.,:!()/~'%");
                            // The encoded term fills the first %s of the chosen source's URL
                            // pattern, exactly as in type 19.
                            String url = String.format(source.searchUrl, searchTerm);
                            fragment.webView.loadUrl(url, fragment.buildHeaders(source.headers));
                            return;
                        } catch (Exception e) {
                            // Parse, format and load errors all end here, so the observer never
                            // sees an exception.
                            fragment.showSearchFailed();
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The argument must be an Player.Listener. Type 0 passes playbackInfo.e to N, and every other type
     * passes sourceClass itself to H.
     */
    @Override
    public final void invoke(Object o) {
        switch (type) {
            case 0: {
                // Type 0 needs a PlaybackInfo source; every other type needs a MediaMetadata
                // source, cast below.
                PlaybackInfo playbackInfo = (PlaybackInfo) sourceClass;
                ((Player.Listener) o).N(playbackInfo.e);
                return;
            }
            default: {
                MediaMetadata metadata = (MediaMetadata) sourceClass;
                ((Player.Listener) o).H(metadata);
                return;
            }
        }
    }

    /**
     * The reward item is never read. The flag is set only when the fragment is added and not being
     * removed.
     */
    @Override
    public final void onUserEarnedReward(RewardItem item) {
        // The cast to RewardedAdFragment fails for any other source, whatever the type.
        Fragment fragment = (RewardedAdFragment) sourceClass;
        if (fragment.isAdded() && !fragment.mRemoving) {
            ScreenUtils.setRewardEarned(fragment.requireContext(), true);
        }
    }

    @Override
    public final Object then(Task task) {
        // The source must be this config object, whose d and b fields are used below; type is not
        // read.
        ub.d_2 remoteConfig = (ub.d_2) sourceClass;
        boolean success;
        // A failed task skips every step below and yields false. Success yields true even when the
        // result is null or the experiment update fails, because those errors are only logged.
        if (task.isSuccessful()) {
            ConfigCacheClient activatedCache = remoteConfig.d;
            // The cache's c field is assigned while holding the cache object's monitor, and b.a()
            // is then called outside that lock.
            synchronized (activatedCache) {
                activatedCache.c = Tasks.forResult(null);
            }
            activatedCache.b.a();
            if (task.getResult() != null) {
                JSONArray experiments = ((ConfigContainer) task.getResult()).d;
                FirebaseABTesting abTesting = remoteConfig.b;
                if (abTesting != null) {
                    try {
                        // Only JSONException and AbtException are caught; each is logged at its
                        // own level, and the method still returns true.
                        abTesting.c(ub.d_2.i(experiments));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            success = true;
        } else {
            success = false;
        }
        // The boolean is boxed, and the Continuation hands it on as the continued task's result.
        return success;
    }

    /**
     * Arguments come as source then type, the reverse of the field declaration order.
     */
    public MultiCallback(Object sourceClass, int type) {
        this.type = type;
        this.sourceClass = sourceClass;
    }

    @Override
    public final Extractor[] e(Uri uri, Map map) {
        // uri and map are ignored; each call builds a new one-element array from the stored
        // format.
        return b();
    }

    @Override
    public final Object execute() {
        // type is not read; the source must be an EventStore, and the result of its h() is
        // returned unchanged.
        return ((EventStore) sourceClass).h();
    }

    @Override
    public final boolean test(Object o) {
        // Type 5 passes the source and the tested object to AppConfigChecker.b. Any other type
        // casts the source to String and the object to Map for VersionBasedDnsResourceCache.a.
        switch (type) {
            case 5:
                return AppConfigChecker.b((AppConfigChecker) sourceClass, (Class) o);
            default:
                return VersionBasedDnsResourceCache.a((String) sourceClass, (Map) o);
        }
    }
}
