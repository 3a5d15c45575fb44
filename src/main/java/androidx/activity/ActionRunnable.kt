/*
 * Runs one of many deferred actions, chosen by the integer code given with an untyped target at
 * construction. run() casts the target to the type that code expects and then acts on it. If the
 * code and the target's type do not match, the cast throws ClassCastException. Any code not
 * listed, including negative ones, treats the target as an EntryListFragment. The actions include
 * syncing AppCompat's per-app locales with the platform locale service, recomputing a
 * database-backed LiveData, and checking Firebase Messaging notification delegation. Others save a
 * post from an activity's extras, load banners, stop refresh indicators, and start a content load.
 */
package androidx.activity

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppLocalesStorageHelper
import androidx.core.os.BuildCompat
import androidx.core.os.LocaleListCompat
import androidx.core.os.LocaleListPlatformWrapper
import androidx.preference.PreferenceManager

import database.ChangeTracker
import database.LiveDataSource
import database.TrackingLiveData

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.richmedia.util.ViewUtils
import com.smaato.sdk.richmedia.widget.ResizeManager
import com.zambianmusicc.app.MyApplication
import com.zambianmusicc.app.R
import com.zambianmusicc.app.StartActivity
import com.zambianmusicc.app.db.AppDatabase
import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity

import config.RemoteConfig
import content.ContentController
import app.entries.EntryListFragment
import dropdown.PopupController
import panels.MenuHolder
import refresh.RefreshFragment
import future.ResultFuture
import hosting.FragmentHost
import messaging.ProxyNotificationTask
import model.PostData
import settings.SettingsHolder

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import app.ui.ModuleAdActivity
import app.ui.BaseListFragment
import app.ui.AdHostBase
import app.ui.DetailActivity

import util.ActivityUtils2
import util.AdConfig

import app.ui.click.ScheduledTask
import androidx.fragment.app.LoaderResultRunnable

/** Runnable that performs one of several actions on [target], selected by [actionCode]. */
class ActionRunnable(val target: Any?, val actionCode: Int) : Runnable {
    override fun run() {
        // The local val gives later lines in a branch the type from that branch's earlier cast, as
        // in case 3.
        val target = target
        when (actionCode) {
            0 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
            1 -> {
                val context = target as Context
                // The locale sync runs only on API 33 and above. On older levels this branch only
                // sets the checked flag at the end.
                if (Build.VERSION.SDK_INT >= 33) {
                    val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so any other state,
                    // including the default, means the sync has not run yet.
                    if (context.packageManager.getComponentEnabledSetting(name) != 1) {
                        val requestedLocales: LocaleListCompat
                        if (BuildCompat.isAtLeastT()) {
                            var localeService: Any? = null
                            // Walks the registered delegates and skips those whose weak reference
                            // has been cleared. It takes the "locale" system service from the
                            // first delegate that has a context. If no delegate has a context, the
                            // requested list becomes empty.
                            val iterator = AppCompatDelegate.ActivityDelegates.ElementIterator()
                            while (iterator.hasNext()) {
                                val delegate = (iterator.next() as WeakReference<*>).get() as AppCompatDelegate?
                                    ?: continue
                                val delegateContext = delegate.getContextForDelegate()
                                if (delegateContext != null) {
                                    localeService = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            requestedLocales = if (localeService != null) {
                                // Reads the locales the platform currently holds for this app and
                                // wraps them as a LocaleListCompat.
                                val list: LocaleList = AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(localeService)
                                LocaleListCompat(LocaleListPlatformWrapper(list))
                            } else {
                                LocaleListCompat.EMPTY
                            }
                        } else {
                            // Otherwise it uses the locales stored statically on
                            // AppCompatDelegate, or an empty list if none were set.
                            requestedLocales = AppCompatDelegate.sRequestedAppLocales ?: LocaleListCompat.EMPTY
                        }
                        // No locales requested yet: apply the stored ones through the system service.
                        if (requestedLocales.impl.isEmpty()) {
                            // Stored tags are turned into a locale list and handed to the platform
                            // service, so locales the app saved earlier become the platform's
                            // application locales. If the service is null nothing is set, but the
                            // component is still enabled below, so the sync is not tried again.
                            val storedTags = AppLocalesStorageHelper.readLocales(context)
                            val systemService = context.getSystemService("locale")
                            if (systemService != null) {
                                AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(
                                    systemService,
                                    AppCompatDelegate.Api24Impl.localeListForLanguageTags(storedTags)
                                )
                            }
                        }
                        // The flags value 1 is PackageManager.DONT_KILL_APP, so enabling the
                        // marker component does not restart the process.
                        context.packageManager.setComponentEnabledSetting(name, 1, 1)
                    }
                }
                // Set on every API level, whether or not a sync was needed.
                AppCompatDelegate.sIsFrameworkSyncChecked = true
            }
            // Completes the future with a null result.
            2 -> (target as ResultFuture).complete(null)
            3 -> {
                (target as FragmentHost).requested = true
                target.process()
            }
            4 -> (target as ScheduledTask).notifyState(2)
            5 -> {
                NullChecks.checkNotNull(target)
                throw NullPointerException()
            }
            6 -> {
                target as LiveDataSource
                throw NullPointerException()
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as TrackingLiveData<Any?>
                // Register the invalidation observer once, then recompute while invalidated.
                if (liveData.registered.compareAndSet(false, true)) {
                    val tracker = liveData.database.changeTracker
                    val observer = liveData.observer
                    tracker.addObserver(ChangeTracker.ObserverWrapper(tracker, observer))
                }
                var invalid: AtomicBoolean
                var computed = false
                // Only the run that wins the computing flag computes. A run that loses leaves
                // computed false and exits, and the winner handles the invalidation. After
                // publishing, the outer loop tries again if invalid was set after the inner loop
                // ended.
                do {
                    val computing = liveData.computing
                    val acquired = computing.compareAndSet(false, true)
                    invalid = liveData.invalid
                    if (acquired) {
                        try {
                            var value: Any? = null
                            computed = false
                            // Each pass clears invalid before computing, so an invalidation during
                            // the call sets it back to true and forces another pass. Only the last
                            // value is published. Example: invalid is true, so it is cleared and
                            // value A is computed; an invalidation during that call sets it true,
                            // so it is cleared again and B is computed; only B is published.
                            while (invalid.compareAndSet(true, false)) {
                                try {
                                    value = liveData.computeFunction.call()
                                    computed = true
                                } catch (e: Exception) {
                                    // The exception is rethrown unchecked. The finally block still
                                    // releases the computing flag, so later runs are not locked
                                    // out.
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            if (computed) {
                                liveData.publish(value)
                            }
                        } finally {
                            // Released before the outer loop's check so that this run, or another
                            // one, can take the flag again.
                            computing.set(false)
                        }
                    } else {
                        computed = false
                    }
                } while (computed && invalid.get())
            }
            8 -> {
                val controller = target as PopupController
                // Reads the live popup state from the view and passes it to updatePopupState
                // before storing it. That call therefore still sees the previously stored
                // popupShowing value.
                val showing = controller.autoCompleteView.isPopupShowing
                controller.updatePopupState(showing)
                controller.popupShowing = showing
            }
            9 -> (target as SettingsHolder).refresh(false)
            10 -> {
                val context = (target as FirebaseMessaging).d
                val appContext = context.applicationContext
                // Uses the application context when it is not null. Once the
                // "proxy_notification_initialized" preference is true, this branch does nothing.
                if (!(appContext ?: context)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)
                ) {
                    // Delegation defaults to true when the package manager, the application info
                    // or the meta-data key is missing, or when the package lookup fails. Only an
                    // explicit false meta-data value turns it off.
                    var delegationEnabled: Boolean
                    try {
                        val applicationContext = context.applicationContext
                        val packageManager = applicationContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo: ApplicationInfo? =
                                packageManager.getApplicationInfo(applicationContext.packageName, 128)
                            if (applicationInfo != null) {
                                val metaData = applicationInfo.metaData
                                delegationEnabled = if (metaData != null &&
                                    metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                                ) {
                                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else {
                                    true
                                }
                            } else {
                                delegationEnabled = true
                            }
                        } else {
                            delegationEnabled = true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        delegationEnabled = true
                    }
                    // Below API 29 nothing is done except creating an already completed task.
                    if (Build.VERSION.SDK_INT < 29) {
                        Tasks.forResult<Void?>(null)
                    } else {
                        val source = TaskCompletionSource<Void>()
                        // From API 29 on, the proxy notification task runs at once on this thread
                        // and reports through the completion source.
                        ProxyNotificationTask(context, delegationEnabled, source).run()
                        source.task
                    }
                }
            }
            11 -> (target as AppBackgroundAwareHandler.a).`this$0`.unpauseAction()
            12 -> LinkHandler.a(target as Runnable)
            13 -> SmaatoSdkRepository.g(target as Consumer<*>)
            14 -> (target as SmaatoSdkViewModel).onExecuteCtaLinkSuccess()
            15 -> OMVideoViewabilityTracker.a(target as View)
            16 -> OMWebViewViewabilityTracker.b(target as WebView)
            17 -> AppBackgroundAwareScheduler.a(target as AppBackgroundAwareScheduler)
            18 -> ViewUtils.removeFromParent((target as ResizeManager).d)
            19 -> {
                val activity = target as StartActivity
                // If the activity is already gone, it returns before the preference is written or
                // the loader starts.
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                // Clears the splash-delay first-run flag in the default shared preferences.
                // apply() writes the change asynchronously.
                activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE).edit().putBoolean("is_splash_delay_first_run", false).apply()
                // The activity is read again through ActivityRef and checked once more for
                // destroyed or finishing before the loader task is handed off.
                val activityRef = StartActivity.ActivityRef(activity)
                try {
                    val current = activityRef.reference.get() as StartActivity?
                    if (current != null && !current.isDestroyed) {
                        if (!current.isFinishing) {
                            // A single-thread executor runs LoaderResultRunnable with code 11 off
                            // the calling thread.
                            val executor: ExecutorService = Executors.newSingleThreadExecutor()
                            Executors.newFixedThreadPool(3)
                            Handler(Looper.getMainLooper())
                            executor.execute(LoaderResultRunnable(activityRef, 11, current))
                            // The thread ends once the task has run.
                            executor.shutdown()
                        }
                    }
                } catch (unused: Exception) {
                }
            }
            20 -> {
                val activity = target as EntryDetailActivity
                // Calls finish() only on an activity that is still live and not already finishing.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.finish()
                }
            }
            21 -> {
                val host = target as AdHostBase
                try {
                    val appContainer = (host.applicationContext as MyApplication).getAppContainer()
                    val argsBundle = host.extras
                    // Missing extras throw here. The catch below shows the error, so nothing is
                    // saved and onPostSaved is not called. Missing strings default to "" except
                    // post_id and format, which may be null, and date_millis defaults to 0.
                    val postId = argsBundle!!.getString("post_id")
                    // Builds the row field by field from the extras, using the keys shown.
                    val newPost = PostData()
                    newPost.postId = postId
                    newPost.module = argsBundle.getString("m_module", "")
                    newPost.modulePlayer = argsBundle.getString("m_module_player", "")
                    newPost.title = argsBundle.getString("title", "")
                    newPost.duration = argsBundle.getString("duration", "")
                    newPost.date = argsBundle.getString("date", "")
                    newPost.dateMillis = argsBundle.getLong("date_millis")
                    newPost.content = argsBundle.getString("content", "")
                    newPost.format = argsBundle.getString("format")
                    newPost.poster = argsBundle.getString("poster", "")
                    newPost.thumb = argsBundle.getString("thumb", "")
                    newPost.thumbFull = argsBundle.getString("thumbFull", "")
                    newPost.streamData = argsBundle.getString("stream_data", "")
                    newPost.url = argsBundle.getString("b_url", "")
                    newPost.categories = argsBundle.getString("b_categories", "")
                    newPost.tags = argsBundle.getString("b_tags", "")
                    newPost.badge1 = argsBundle.getString("badge1", "")
                    newPost.badge2 = argsBundle.getString("badge2", "")
                    newPost.badge3 = argsBundle.getString("badge3", "")
                    // savedAt is the insert time in milliseconds since the epoch.
                    newPost.savedAt = System.currentTimeMillis()
                    (appContainer.database as AppDatabase).postDao().insert(newPost)
                    // onPostSaved is reached only if the insert returns without throwing.
                    host.onPostSaved()
                } catch (unused2: Exception) {
                    // runOnUiThread shows the error toast on the main thread whichever thread
                    // run() is on.
                    host.runOnUiThread { Toast.makeText(host, R.string.error, Toast.LENGTH_SHORT).show() }
                }
            }
            22 -> {
                val activity = target as DetailActivity
                // The default banner loads only for a live activity and only when ads are not
                // disabled for it.
                if (!activity.isDestroyed && !activity.isFinishing && !ActivityUtils2.adsDisabled(activity)) {
                    activity.loadBanner(AdConfig.defaultBanner(), false)
                }
            }
            23 -> {
                // Stops the refresh indicator. A null layout is skipped.
                val layout = (target as BaseListFragment).swipeRefreshLayout
                if (layout != null) {
                    layout.isRefreshing = false
                }
            }
            24 -> {
                val activity = target as ModuleAdActivity
                if (!activity.isDestroyed && !activity.isFinishing) {
                    // Returning here is the same as skipping the load, because nothing follows
                    // inside the branch.
                    if (ActivityUtils2.adsDisabled(activity)) {
                        return
                    }
                    activity.loadBanner(activity.bannerConfig(), false)
                }
            }
            25 -> {
                val activity = target as ModuleWebViewActivity
                if (!activity.isDestroyed && !activity.isFinishing) {
                    if (ActivityUtils2.adsDisabled(activity)) {
                        return
                    }
                    // Loads the top banner first and then the bottom one, each with its own remote
                    // config key.
                    activity.loadTopBanner(RemoteConfig.getInstance().getString("default_banner_ads_module_webview_top"), false)
                    activity.loadBanner(RemoteConfig.getInstance().getString("default_banner_ads_module_webview"), false)
                }
            }
            // Asks the host activity to rebuild its options menu.
            26 -> (target as MenuHolder).requireActivity().invalidateOptionsMenu()
            27 -> {
                val layout = (target as RefreshFragment).swipeRefreshLayout
                if (layout != null) {
                    layout.isRefreshing = false
                }
            }
            28 -> {
                val cRef = target as ContentController.ContentRef
                try {
                    // Returns quietly if the controller has already been released from the
                    // reference.
                    val contentController = cRef.controllerRef.get() ?: return
                    // No new load starts while one is in progress or when it is not added, so only
                    // one ContentLoadTask runs per controller.
                    if (!contentController.isAdded() || contentController.loading) return
                    // The new task loads from the controller's current loadSource.
                    ContentController.ContentLoadTask(contentController, contentController.loadSource).start()
                } catch (unused3: Exception) {
                }
            }
            else -> {
                // Codes above 28 also land here, as does any other value not matched above.
                val layout = (target as EntryListFragment).swipeRefreshLayout
                if (layout != null) {
                    layout.isRefreshing = false
                }
            }
        }
    }
}
