/*
 * Acts as one callback object whose job is picked by kind and whose subject is target: it toggles
 * fullscreen window state on a player activity, turns observed values into loading-indicator or
 * list updates on fragments, relays player events to listeners, reacts to finished tasks, chains
 * remote config activation, and turns dynamic links into in-app paths. Each interface method casts
 * target, and usually its argument, to the type its branch expects. A dispatcher is only usable
 * from the callbacks its kind was built for; any other pairing throws ClassCastException at the
 * cast.
 */
package app.callbacks2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.DeepLinkActivity;
import com.zambianmusicc.app.ui.activities.youtube.YoutubePlayerFsActivity;

import app.tasks.TaskRunner;
import app.ui.related.RelatedFragment;
import analytics.MediaSourceManager;
import common.Callbacks;
import common.DispatchRunnable;
import config.ConfigEntry;
import data.Resource;
import detailadapter.DetailLoader;
import details.DetailFragment;
import details.GridFragment;
import details.ListFragment;
import dynamiclinks.DynamicLink;
import items.HeaderFragment;
import items.ItemsFragment;
import items.MoreItemsFragment;
import links.ShareResult;
import media.MediaInfo;
import media.PlaybackError;
import media.Player.EventListener;
import player.FullscreenController;
import presenters.Presenter;
import config.RemoteConfig;
import results.ResultsFragment;
import resultsadapter.ResultsLoader;
import searchadapter.SearchLoader;
import shows.ShowFragment;
import util.ActivityUtils2;
import video.VideoFragment;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

/**
 * The constructor fixes kind and target for good, so each role is a separate instance; then and
 * onSuccess ignore kind entirely.
 */
public final class ActionDispatcher implements
        Callbacks.Callback2,
        OnCompleteListener,
        SuccessContinuation,
        OnSuccessListener,
        FullscreenController.Listener,
        Observer {

    /**
     * onChanged branches on 8 to 16 plus a default, invoke on 0 to 2 plus a default, and
     * onComplete on 4 plus a default.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen branch casts it to.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Entering fullscreen saves the decor UI flags, navigation bar color and requested orientation
     * into the activity's fields before overwriting them, and leaving restores from those fields,
     * so a leave with no earlier enter restores whatever the fields already held.
     */
    @Override
    public final void onFullscreenChanged(boolean isFullscreen) {
        YoutubePlayerFsActivity activity = (YoutubePlayerFsActivity) target;
        if (isFullscreen) {
            activity.savedSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.savedNavigationBarColor = activity.getWindow().getNavigationBarColor();
            activity.savedOrientation = activity.getRequestedOrientation();

            final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Status bar hidden and screen kept awake only while fullscreen; both flags are
            // cleared again on leave.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            final int newUiOptions =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
            activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            activity.getWindow().setNavigationBarColor(Color.BLACK);
            // Lets the sensor pick any of the four rotations while fullscreen; the saved
            // orientation comes back on leave.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Anding with the complement clears just these two bits and keeps every other flag the
            // window had.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.savedSystemUiVisibility);
            activity.getWindow().setNavigationBarColor(activity.savedNavigationBarColor);
            activity.setRequestedOrientation(activity.savedOrientation);
        }
        // Runs in both directions, after the window has already been changed.
        ActivityUtils2.applyFullscreen(activity, isFullscreen);
    }

    /**
     * Kinds 12, 15 and 16 receive a Resource and forward it to their fragment's loader; all other
     * kinds receive a list of ConfigEntry whose null or empty value changes nothing.
     */
    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 8: {
                ResultsFragment f = (ResultsFragment) target;
                List<ConfigEntry> result = (List<ConfigEntry>) t;
                if (result == null) {
                    return;
                }
                if (result.isEmpty()) {
                    return;
                }
                // Only the first entry decides, so a list whose first entry is finished hides the
                // indicator even if later entries are still running.
                ConfigEntry r = result.get(0);
                // The empty view is shown while unfinished and made INVISIBLE, keeping its layout
                // space, once finished.
                if (!r.state.isFinished()) {
                    if (f.emptyView != null) {
                        f.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (f.emptyView != null) {
                        f.emptyView.setVisibility(View.INVISIBLE);
                    }
                    final Presenter presenter = f.presenter;
                    String query = f.query;
                    // Runs with the fragment's query as it stands now, so every finished
                    // notification queues one more background run.
                    presenter.executors.background.execute(new DispatchRunnable(presenter, 12, query));
                }
                break;
            }
            case 9: {
                ItemsFragment f = (ItemsFragment) target;
                List<ConfigEntry> result = (List<ConfigEntry>) t;
                if (result == null) {
                    return;
                }
                if (result.isEmpty()) {
                    return;
                }
                ConfigEntry r = result.get(0);
                if (!r.state.isFinished()) {
                    // The spinner mirrors the first entry's state on each change.
                    f.showLoading();
                } else {
                    f.hideLoading();
                }
                break;
            }
            case 10: {
                MoreItemsFragment f = (MoreItemsFragment) target;
                List<ConfigEntry> result = (List<ConfigEntry>) t;
                if (result == null) {
                    return;
                }
                if (result.isEmpty()) {
                    return;
                }
                ConfigEntry r = result.get(0);
                if (!r.state.isFinished()) {
                    f.showLoading();
                } else {
                    f.hideLoading();
                }
                break;
            }
            case 11: {
                // Unlike kind 8, the header uses GONE when finished, so it gives up its layout
                // space.
                HeaderFragment f = (HeaderFragment) target;
                List<ConfigEntry> result = (List<ConfigEntry>) t;
                if (result == null) {
                    return;
                }
                if (result.isEmpty()) {
                    return;
                }
                ConfigEntry r = result.get(0);
                if (!r.state.isFinished()) {
                    if (f.headerView != null) {
                        f.headerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (f.headerView != null) {
                        f.headerView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 12: {
                DetailFragment f = (DetailFragment) target;
                Resource result = (Resource) t;
                // A null Resource or a loader not yet set drops the update; it is not kept for
                // later.
                if (result != null) {
                    DetailLoader loader = f.loader;
                    if (loader != null) {
                        loader.differ.submit(result);
                    }
                }
                break;
            }
            case 13: {
                // Kinds 13, 14 and the default repeat kind 11's header logic for their own
                // fragment types.
                ListFragment f = (ListFragment) target;
                List<ConfigEntry> result = (List<ConfigEntry>) t;
                if (result == null) {
                    return;
                }
                if (result.isEmpty()) {
                    return;
                }
                ConfigEntry r = result.get(0);
                if (!r.state.isFinished()) {
                    if (f.headerView != null) {
                        f.headerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (f.headerView != null) {
                        f.headerView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 14: {
                GridFragment f = (GridFragment) target;
                List<ConfigEntry> result = (List<ConfigEntry>) t;
                if (result == null) {
                    return;
                }
                if (result.isEmpty()) {
                    return;
                }
                ConfigEntry r = result.get(0);
                if (!r.state.isFinished()) {
                    if (f.headerView != null) {
                        f.headerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (f.headerView != null) {
                        f.headerView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 15: {
                VideoFragment f = (VideoFragment) target;
                Resource result = (Resource) t;
                if (result != null) {
                    // Same forwarding as kind 12, through this fragment's ResultsLoader.
                    ResultsLoader loader = f.loader;
                    if (loader != null) {
                        loader.differ.submit(result);
                    }
                }
                break;
            }
            case 16: {
                RelatedFragment f = (RelatedFragment) target;
                Resource result = (Resource) t;
                if (result != null) {
                    // Same forwarding again, through this fragment's SearchLoader.
                    SearchLoader loader = f.loader;
                    if (loader != null) {
                        loader.differ.submit(result);
                    }
                }
                break;
            }
            // Any kind not listed, including values outside 8 to 16, lands here and needs a
            // ShowFragment target.
            default: {
                ShowFragment f = (ShowFragment) target;
                List<ConfigEntry> result = (List<ConfigEntry>) t;
                if (result == null) {
                    return;
                }
                if (result.isEmpty()) {
                    return;
                }
                ConfigEntry r = result.get(0);
                if (!r.state.isFinished()) {
                    if (f.headerView != null) {
                        f.headerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (f.headerView != null) {
                        f.headerView.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }

    /**
     * Delivers one event to the listener passed as p1: kinds 0 to 2 push a value held in target to
     * a player EventListener, and every other kind hands target as a request to a
     * MediaSourceManager.
     */
    @Override
    public final void invoke(Object p1) {
        switch (kind) {
            case 0: {
                PlayerState info = (PlayerState) target;
                EventListener listener = (EventListener) p1;
                // Only the suppression reason is read from the state object.
                listener.onPlaybackSuppressionReasonChanged(info.playbackSuppressionReason);
                break;
            }
            case 1: {
                MediaInfo metadata = (MediaInfo) target;
                EventListener listener = (EventListener) p1;
                listener.onMediaInfoChanged(metadata);
                break;
            }
            case 2: {
                PlaybackError error = (PlaybackError) target;
                EventListener listener = (EventListener) p1;
                listener.onPlaybackErrorChanged(error);
                break;
            }
            default: {
                MediaSourceManager.Request req = (MediaSourceManager.Request) target;
                MediaSourceManager listener = (MediaSourceManager) p1;
                listener.handleRequest(req);
                break;
            }
        }
    }

    /**
     * Kind 4 reacts to completion whether or not the task succeeded; other kinds act only on
     * success.
     */
    @Override
    public final void onComplete(Task p1) {
        switch (kind) {
            case 4: {
                ScheduledFuture future = (ScheduledFuture) target;
                // With false, a run already in progress is left to finish; only pending runs are
                // stopped.
                future.cancel(false);
                break;
            }
            default: {
                Context cxt = (Context) target;
                if (p1.isSuccessful()) {
                    // A failed task does nothing; each success gets its own single-thread executor
                    // running a TaskRunner of kind 22 with the finished task.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Executor subExecutor = Executors.newFixedThreadPool(3);
                    Handler deliver = new Handler(Looper.getMainLooper());
                    executor.execute(new TaskRunner(cxt, 22, p1));
                    // The thread ends once the task has run.
                    executor.shutdown();
                }
                break;
            }
        }
    }

    /**
     * The previous task's Void result is not used; returning activate's task makes the chain
     * finish only when activation does.
     */
    @Override
    public final Task then(Object p1) {
        RemoteConfig remoteConfig = (RemoteConfig) target;
        Void v = (Void) p1;
        return remoteConfig.activate();
    }

    /**
     * Any missing link, empty URI or exception on the way, including one from handling the link,
     * sends the user to the activity's fallback.
     */
    @Override
    public final void onSuccess(Object p1) {
        DeepLinkActivity activity = (DeepLinkActivity) target;
        ShareResult result = (ShareResult) p1;

        try {
            Uri deepLink = null;
            DynamicLink dynamicLink = result.dynamicLink;
            if (dynamicLink != null) {
                String link = dynamicLink.link;
                if (link != null) {
                    deepLink = Uri.parse(link);
                }
            }
            // An absent dynamic link or link string leaves deepLink null, which takes this same
            // exit.
            if (deepLink == null || TextUtils.isEmpty(deepLink.toString())) {
                activity.openFallback();
                return;
            }
            String link = deepLink.toString();
            final String youtubePrefix = activity.getString(R.string.scheme_youtube) + "://";
            if (link.startsWith(youtubePrefix)) {
                // strip the youtube scheme
                link = link.substring(youtubePrefix.length());
            }
            final String myAppPrefix = activity.getString(R.string.scheme_my_app) + "://";
            // strip the app scheme
            if (link.startsWith(myAppPrefix)) {
                link = link.substring(myAppPrefix.length());
            }
            // The remainder after stripping, or the whole link if neither prefix matched, decides
            // the destination.
            DeepLinkActivity.DeepLinkParams params = new DeepLinkActivity.DeepLinkParams(activity, link);
            params.handle();
        } catch (Exception e) {
            activity.openFallback();
            return;
        }
    }
}
