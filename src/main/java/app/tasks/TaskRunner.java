/*
 * Packs many small deferred or background jobs into one Runnable. The constructor stores a case
 * number with a receiver and an argument, and run switches on that number, casting both objects to
 * the types that case expects. Several cases load data, toggle a saved post or rewrite a page,
 * then hand the result to runOnUiThread, but only while the activity is neither destroyed nor
 * finishing and the fragment is still added. Other cases forward the argument to a listener,
 * complete a task or finish a job, and many cases catch and drop their own exceptions.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.appcompat.widget.DelayedUiRunnable;
import androidx.appcompat.widget.WorkUiRunnable;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.util.fi.Consumer;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.model.imdb.IMDbJson;
import com.zambianmusicc.app.model.streaming.Server;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.mav.MavPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.mub.MubPlayerExoActivity;

import app.callbacks2.MediaSourceList.EventForwarder;
import app.ui.AdHostBase;
import app.ui.DetailActivity;

import panels.ImageFragment;
import panels.ImageFragment.ImageLoader;
import panels.MenuHolder;
import panels.MenuHolder.PosterLoader;
import metadata.MetadataFragment;
import metadata.MetadataFragment.MetadataLoader;
import content.ContentController;
import content.ContentController.ContentLoadTask;
import entity.EntryEntity;
import source.MediaSource.PlayerEvent;
import mavdata.MavPostEntity;
import mubdata.MubPostEntity;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import events.ListenerEvent;
import events.ListenerRegistry;
import search.SearchCallbacks.CallbackHolder;
import concurrent.TaskExecutor.ExecutorErrorHandler;
import concurrent.TaskExecutor.ExecutorTask;
import util.AndroidVersion;
import util.AdConfig;
import ud.AppContainer;
import render.RenderEvents.ItemHolder;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import androidx.fragment.app.ModulePageRunnable;
import androidx.fragment.app.LoaderResultRunnable;
import androidx.preference.PreferenceManager;
import com.google.firebase.messaging.Store;

public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run; any value that no case handles, including 0, falls through to the
     * ad configuration default.
     */
    public final int type;
    /**
     * Cast in run to the type that the chosen case expects, so a receiver that does not match its
     * case number fails with ClassCastException when run executes.
     */
    public final Object receiver;
    /**
     * Second object for the case, such as a Pair, a Bundle, a URL string or a fragment; its type
     * must also match the case number.
     */
    public final Object argument;

    /**
     * The argument order is receiver, case number, argument, which differs from the order of the
     * fields above.
     */
    public TaskRunner(Object obj, int i, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 1:
                EventForwarder eventForwarder = (EventForwarder) obj2;
                Pair pair = (Pair) obj;
                // The pair's first element must be an Integer and its second a PlayerEvent, and
                // both are passed on unchanged.
                eventForwarder.outer.analytics.forwardEvent((Integer) pair.first, (PlayerEvent) pair.second);
                return;
            case 2:
                ItemHolder itemHolder = (ItemHolder) obj2;
                String text = (String) obj;
                itemHolder.getClass();
                int version = AndroidVersion.sdkInt;
                // Passes the string straight to the holder's listener with no check of its own, so
                // a null string reaches the listener as null.
                itemHolder.listener.deliver(text);
                return;
            case 3:
                CallbackHolder callbackHolder = (CallbackHolder) obj2;
                String value = (String) obj;
                callbackHolder.getClass();
                int apiLevel = AndroidVersion.sdkInt;
                callbackHolder.listener.onValue(value);
                return;
            case 4:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) obj2;
                Context context = (Context) obj;
                profileInstallerInitializer.getClass();
                Handler handler;
                Looper mainLooper = Looper.getMainLooper();
                // On API 28 and above the handler is built by a different call on the same main
                // looper, and below that a plain Handler is bound to it.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ProfileInstallerInitializer.b_2.a(mainLooper);
                } else {
                    handler = new Handler(mainLooper);
                }
                Runnable runnable = new DelayedUiRunnable(context, 4);
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay falls between
                // 5000 and 5999 ms; for example, a draw of 420 posts the runnable after 5420 ms.
                handler.postDelayed(runnable, new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 5:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) obj2;
                JobParameters jobParameters = (JobParameters) obj;
                int jobValue = JobInfoSchedulerService.a;
                // Passing false to jobFinished tells the job scheduler that this job does not need
                // to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 6:
                Map.Entry entry = (Map.Entry) obj2;
                ListenerEvent listenerEvent = (ListenerEvent) obj;
                ((ListenerRegistry) entry.getKey()).dispatch(listenerEvent);
                return;
            case 7:
                Runnable task = (Runnable) obj2;
                ExecutorTask executorTask = (ExecutorTask) obj;
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((ExecutorErrorHandler) executorTask).outer.reportError(e);
                    throw e;
                }
            case 8:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                Store taskParams = FirebaseMessaging.n;
                firebaseMessaging.getClass();
                try {
                    // Either the call's result or the exception it throws completes the
                    // TaskCompletionSource, so listeners on its task are always settled one way or
                    // the other.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
            case 9:
                SmaatoSdkRepository repository = (SmaatoSdkRepository) obj2;
                Consumer consumer = (Consumer) obj;
                // Passes both objects unchanged to a static helper on the repository.
                SmaatoSdkRepository.d(repository, consumer);
                return;
            case 10:
                SmaatoSdkRepository.k((Consumer) obj2, (AdResponse) obj);
                return;
            case 11:
                com.smaato.sdk.core.network.f_2 networkCall = (com.smaato.sdk.core.network.f_2) obj2;
                Callback callback = (Callback) obj;
                networkCall.getClass();
                // Closing the response through try-with-resources happens after onResponse
                // returns, and an exception thrown by onResponse itself is also routed to
                // onFailure.
                try (Response response = networkCall.call()) {
                    callback.onResponse(networkCall, response);
                } catch (Exception e3) {
                    // Report the first IOException found in the cause chain
                    Throwable cause = e3;
                    // For example, a RuntimeException that wraps a SocketTimeoutException reports
                    // the SocketTimeoutException, and a chain with no IOException in it ends at
                    // null and falls back to a new IOException.
                    while (cause != null && !(cause instanceof IOException)) {
                        cause = cause.getCause();
                    }
                    callback.onFailure(networkCall, cause != null ? (IOException) cause : new IOException(new Throwable("Unknown Error")));
                }
                return;
            case 12:
                AdHostBase adHostBase = (AdHostBase) obj2;
                String link = (String) obj;
                int adCode = AdHostBase.adRequestCode;
                // The URL is handled only while the activity is alive and shouldSkip rejects it;
                // otherwise it is dropped silently.
                if (!adHostBase.isDestroyed() && !adHostBase.isFinishing() && !adHostBase.shouldSkip(link)) {
                    adHostBase.handleUrl(adHostBase, link);
                    return;
                }
                return;
            case 13:
                DetailActivity detailActivity = (DetailActivity) obj2;
                WebView webView = (WebView) obj;
                int detailCode = DetailActivity.detailRequestCode;
                if (!detailActivity.isDestroyed() && !detailActivity.isFinishing()) {
                    // Simulate a tap in the middle of the web view
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 0 is a down event and action 1 an up event, both at the view's
                        // centre in parent coordinates; for example, left 0 and width 1080 give x
                        // = 540.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis + 100, 0, (webView.getWidth() / 2) + webView.getLeft(), (webView.getHeight() / 2) + webView.getTop(), 0);
                        obtain.setSource(2);
                        // The up event's time is 2 ms after the down event's, so the pair reads as
                        // one short tap.
                        MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis, uptimeMillis + 100 + 2, 1, (webView.getWidth() / 2) + webView.getLeft(), (webView.getHeight() / 2) + webView.getTop(), 0);
                        obtain2.setSource(2);
                        webView.dispatchTouchEvent(obtain);
                        webView.dispatchTouchEvent(obtain2);
                    } catch (Exception ignored) {
                    }
                }
                // This check sits outside the alive test, so autoplay can still start after the
                // activity has begun finishing, whenever the current server has repeat autoplay
                // set.
                Server server = detailActivity.getCurrentServer();
                if (server != null && server.isRepeatAutoPlay) {
                    detailActivity.startAutoPlay(webView);
                    return;
                }
                return;
            case 14:
                DetailActivity contentActivity = (DetailActivity) obj2;
                String payload = (String) obj;
                try {
                    // Any exception from loading the content is swallowed, so a failed load leaves
                    // no trace and posts nothing.
                    DetailActivity.loadContent(contentActivity, payload);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 15:
                ModuleWebViewActivity moduleWebViewActivity = (ModuleWebViewActivity) obj2;
                String pageUrl = (String) obj;
                String tag = ModuleWebViewActivity.TAG;
                moduleWebViewActivity.getClass();
                try {
                    // Each of the four settings is decoded and then normalized before use, and a
                    // failure in any of them jumps to the outer catch, which posts the error
                    // runnable.
                    String headHtml = AdHostBase.normalizeValue(AdHostBase.decodeValue(moduleWebViewActivity.getHeadInjection()));
                    String contentSelector = AdHostBase.normalizeValue(AdHostBase.decodeValue(moduleWebViewActivity.getContentSelector()));
                    String headSelector = AdHostBase.normalizeValue(AdHostBase.decodeValue(moduleWebViewActivity.getHeadRemoveSelector()));
                    String bodySelector = AdHostBase.normalizeValue(AdHostBase.decodeValue(moduleWebViewActivity.getBodyRemoveSelector()));
                    // Loading the page is the one step here that is not wrapped in its own try, so
                    // a fetch or parse failure sends control to the error branch below.
                    Document document = moduleWebViewActivity.loadDocument(pageUrl, moduleWebViewActivity.getFetchOptions());
                    // Each edit has its own try, so a bad selector or bad HTML skips only that
                    // edit and the remaining edits and the final post still happen.
                    try {
                        document.head().select(headSelector).remove();
                    } catch (Exception ignored) {
                    }
                    try {
                        document.head().append(headHtml);
                    } catch (Exception ignored) {
                    }
                    try {
                        document.body().select(bodySelector).remove();
                    } catch (Exception ignored) {
                    }
                    // Keep only the content element inside the body
                    try {
                        Element contentElement = document.body().selectFirst(contentSelector);
                        if (contentElement != null) {
                            // The content element is moved into a fresh wrapper at the end of the
                            // body, the wrapper's siblings are removed, and the wrapper is then
                            // unwrapped, which leaves the content element as the body's only
                            // element. selectFirst takes the first div whose class is exactly
                            // bodywrap_x, so the page must not already contain one.
                            document.body().append("<div class='bodywrap_x'></div>");
                            contentElement.appendTo(document.body().selectFirst("div[class=bodywrap_x]"));
                            try {
                                document.body().selectFirst("div[class=bodywrap_x]").siblingElements().remove();
                            } catch (Exception ignored) {
                            }
                            document.body().selectFirst("div[class=bodywrap_x]").unwrap();
                        }
                    } catch (Exception ignored) {
                    }
                    // The HTML is serialized before the alive check, and the finished page is
                    // posted along with the original URL.
                    String html = document.html();
                    if (!moduleWebViewActivity.isDestroyed() && !moduleWebViewActivity.isFinishing()) {
                        moduleWebViewActivity.runOnUiThread(new ModulePageRunnable(moduleWebViewActivity, pageUrl, html, 5));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    if (!moduleWebViewActivity.isDestroyed() && !moduleWebViewActivity.isFinishing()) {
                        // Reached only when loading or decoding fails, and it posts the error
                        // runnable under the same alive check as the success path.
                        moduleWebViewActivity.runOnUiThread(new WorkUiRunnable(moduleWebViewActivity, 19));
                        return;
                    }
                    return;
                }
            case 16:
                MavPlayerExoActivity mavPlayerExoActivity = (MavPlayerExoActivity) obj2;
                Bundle bundle = (Bundle) obj;
                int mavCode = MavPlayerExoActivity.requestCode;
                mavPlayerExoActivity.getClass();
                try {
                    Context applicationContext = mavPlayerExoActivity.getApplicationContext();
                    AppContainer appContainer = ((MyApplication) applicationContext).getAppContainer();
                    AppDatabase appDatabase = appContainer.database;
                    // Saving works as a toggle keyed by post_id: an existing post is deleted, and
                    // a missing one is built from the bundle and inserted.
                    String postId = bundle.getString("post_id");
                    if (appContainer.findMavPost(postId) != null) {
                        appDatabase.mavPostDao().deleteByPostId(postId);
                    } else {
                        MavPostEntity mavPostEntity = new MavPostEntity();
                        mavPostEntity.postId = postId;
                        mavPostEntity.module = bundle.getString("m_module", "");
                        mavPostEntity.modulePlayer = bundle.getString("m_module_player", "");
                        mavPostEntity.title = bundle.getString("title", "");
                        mavPostEntity.date = bundle.getString("date", "");
                        // A missing date_millis reads as 0, and a missing format stays null, while
                        // every other missing string becomes an empty string.
                        mavPostEntity.dateMillis = bundle.getLong("date_millis");
                        mavPostEntity.content = bundle.getString("content", "");
                        mavPostEntity.format = bundle.getString("format");
                        mavPostEntity.poster = bundle.getString("poster", "");
                        mavPostEntity.thumb = bundle.getString("thumb", "");
                        mavPostEntity.thumbFull = bundle.getString("thumbFull", "");
                        mavPostEntity.streamData = bundle.getString("stream_data", "");
                        mavPostEntity.url = bundle.getString("b_url", "");
                        mavPostEntity.categories = bundle.getString("b_categories", "");
                        mavPostEntity.tags = bundle.getString("b_tags", "");
                        mavPostEntity.badge1 = bundle.getString("badge1", "");
                        mavPostEntity.badge2 = bundle.getString("badge2", "");
                        mavPostEntity.badge3 = bundle.getString("badge3", "");
                        mavPostEntity.savedAt = System.currentTimeMillis();
                        appDatabase.mavPostDao().insert(mavPostEntity);
                    }
                    List<MavPostEntity> savedPosts = appDatabase.mavPostDao().getAll();
                    // The flag is recomputed from the full list after each toggle, so it stays
                    // true while any saved post remains; mode 0 is private mode.
                    applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), 0).edit().putBoolean("has_saved_mav", savedPosts != null && !savedPosts.isEmpty()).apply();
                    // Any exception thrown earlier skips this refresh and the preference update,
                    // so the saved state is left as it was.
                    mavPlayerExoActivity.updateSaveState(mavPlayerExoActivity.saveView);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 17:
                MubPlayerExoActivity mubPlayerExoActivity = (MubPlayerExoActivity) obj2;
                Bundle mubBundle = (Bundle) obj;
                int mubCode = MubPlayerExoActivity.requestCode;
                mubPlayerExoActivity.getClass();
                try {
                    Context mubContext = mubPlayerExoActivity.getApplicationContext();
                    AppContainer mubContainer = ((MyApplication) mubContext).getAppContainer();
                    AppDatabase mubDatabase = mubContainer.database;
                    // Works like the other player's toggle but uses its own DAO and writes the
                    // has_saved_mub flag instead.
                    String mubPostId = mubBundle.getString("post_id");
                    if (mubContainer.findMubPost(mubPostId) != null) {
                        mubDatabase.mubPostDao().deleteByPostId(mubPostId);
                    } else {
                        MubPostEntity mubPostEntity = new MubPostEntity();
                        mubPostEntity.postId = mubPostId;
                        mubPostEntity.module = mubBundle.getString("m_module", "");
                        mubPostEntity.modulePlayer = mubBundle.getString("m_module_player", "");
                        mubPostEntity.title = mubBundle.getString("title", "");
                        mubPostEntity.date = mubBundle.getString("date", "");
                        mubPostEntity.dateMillis = mubBundle.getLong("date_millis");
                        mubPostEntity.content = mubBundle.getString("content", "");
                        mubPostEntity.format = mubBundle.getString("format");
                        mubPostEntity.poster = mubBundle.getString("poster", "");
                        mubPostEntity.thumb = mubBundle.getString("thumb", "");
                        mubPostEntity.thumbFull = mubBundle.getString("thumbFull", "");
                        mubPostEntity.streamData = mubBundle.getString("stream_data", "");
                        mubPostEntity.url = mubBundle.getString("b_url", "");
                        mubPostEntity.categories = mubBundle.getString("b_categories", "");
                        mubPostEntity.badge1 = mubBundle.getString("badge1", "");
                        mubPostEntity.badge2 = mubBundle.getString("badge2", "");
                        mubPostEntity.badge3 = mubBundle.getString("badge3", "");
                        mubPostEntity.tags = mubBundle.getString("b_tags", "");
                        mubPostEntity.savedAt = System.currentTimeMillis();
                        mubDatabase.mubPostDao().insert(mubPostEntity);
                    }
                    // A null or empty list writes false; for example, deleting the last saved post
                    // leaves an empty list and clears the flag.
                    List<MubPostEntity> savedMubPosts = mubDatabase.mubPostDao().getAll();
                    mubContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mubContext), 0).edit().putBoolean("has_saved_mub", savedMubPosts != null && !savedMubPosts.isEmpty()).apply();
                    mubPlayerExoActivity.updateSaveState(mubPlayerExoActivity.saveView);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 18:
                PosterLoader posterLoader = (PosterLoader) obj2;
                MenuHolder menuHolder = (MenuHolder) obj;
                posterLoader.getClass();
                // entryEntity stays null if the referenced holder is absent, not added, or the
                // lookup throws. The UI runnable is still posted with null.
                EntryEntity entryEntity = null;
                try {
                    MenuHolder heldMenu = posterLoader.fragmentRef.get();
                    if (heldMenu != null && heldMenu.isAdded()) {
                        entryEntity = ((MyApplication) heldMenu.requireActivity().getApplicationContext()).getAppContainer().database.entryDao().findById(posterLoader.entryId);
                    }
                } catch (Exception ignored) {
                }
                try {
                    // The alive check uses the holder passed as the argument, not the one held by
                    // reference, and requireActivity throws when that holder is detached, which
                    // the catch turns into no post.
                    if (!menuHolder.requireActivity().isDestroyed() && menuHolder.isAdded()) {
                        // The result runnable is tagged 18, so the loader can tell this result
                        // apart from the other kinds posted through the same runnable class.
                        menuHolder.requireActivity().runOnUiThread(new LoaderResultRunnable(posterLoader, 18, entryEntity));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 19:
                ImageLoader imageLoader = (ImageLoader) obj2;
                ImageFragment imageFragment = (ImageFragment) obj;
                imageLoader.getClass();
                try {
                    // Values are computed on this thread. The result is posted only if the
                    // fragment's activity is alive and the fragment is added.
                    int[] values = imageLoader.computeValues();
                    if (!imageFragment.requireActivity().isDestroyed() && imageFragment.isAdded()) {
                        imageFragment.requireActivity().runOnUiThread(new LoaderResultRunnable(imageLoader, 19, values));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 20:
                MetadataLoader metadataLoader = (MetadataLoader) obj2;
                MetadataFragment metadataFragment = (MetadataFragment) obj;
                metadataLoader.getClass();
                try {
                    // The information is loaded with the fragment's context, so requireContext
                    // throws if the fragment is detached, and then nothing is posted.
                    IMDbJson iMDbJson = MetadataLoader.loadImdbInfo(metadataFragment.requireContext(), metadataLoader.imdbId);
                    if (!metadataFragment.requireActivity().isDestroyed() && metadataFragment.isAdded()) {
                        // Case 20 posts its result with tag 21, one above its own case number, so
                        // the two numbering schemes must not be confused.
                        metadataFragment.requireActivity().runOnUiThread(new LoaderResultRunnable(metadataLoader, 21, iMDbJson));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 21:
                ContentLoadTask contentLoadTask = (ContentLoadTask) obj2;
                ContentController contentController = (ContentController) obj;
                contentLoadTask.getClass();
                // savedPost stays null when the controller is absent, not added, being removed, or
                // the lookup throws. The runnable is still posted in those cases.
                MavPostEntity savedPost = null;
                try {
                    ContentController loadedController = contentLoadTask.fragmentRef.get();
                    if (loadedController != null && loadedController.isAdded() && !loadedController.mRemoving) {
                        // The post id comes from the task's arguments bundle under post_id, and
                        // the lookup runs on this thread before the result is handed to the UI
                        // thread.
                        savedPost = ((MyApplication) loadedController.requireContext().getApplicationContext()).getAppContainer().findMavPost(contentLoadTask.arguments.getString("post_id"));
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (!contentController.requireActivity().isDestroyed() && contentController.isAdded()) {
                        // The result is tagged 22, and the alive check uses the controller passed
                        // as the argument rather than the one the task holds by reference.
                        contentController.requireActivity().runOnUiThread(new LoaderResultRunnable(contentLoadTask, 22, savedPost));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                // The receiver must be a Context here, since every case number outside 1 to 21
                // ends up in this branch.
                AdConfig.initialize((Context) obj2);
                return;
        }
    }
}
