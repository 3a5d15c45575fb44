/*
 * Runs one of many unrelated jobs, chosen by an integer kind, on whatever thread executes it,
 * casting the untyped target and argument to the types that kind expects. The jobs include merging
 * a playback position update into player state, chaining a serial executor, routing task errors,
 * routing a deep link to a screen, rewriting an article page, and loading lists for fragments.
 * Background jobs hand their results to the UI thread through runOnUiThread. Most of them first
 * check that the receiving activity or fragment is still alive. A target or argument of the wrong
 * type for its kind fails with ClassCastException when run.
 */
package app.callbacks2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.NullChecks
import androidx.fragment.app.Fragment
import androidx.fragment.app.MicPostRunnable
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.Intents
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter
import com.zambianmusicc.app.MyApplication
import com.zambianmusicc.app.R
import com.zambianmusicc.app.db.AppDatabase
import com.zambianmusicc.app.model.streaming.Server
import com.zambianmusicc.app.ui.activities.DeepLinkActivity
import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity
import com.zambianmusicc.app.ui.activities.modules.PostPlayerExoActivity
import com.zambianmusicc.app.ui.activities.modules.PostPlayerWebActivity
import com.zambianmusicc.app.ui.activities.modules.PostPlayerYoutubeWebActivity
import app.callbacks2.SerialExecutor
import config.RemoteConfig
import entity.EntryEntity
import executor.TaskExecutor
import feed.FeedFragment
import app.callbacks2.FeedUiUpdate
import app.callbacks2.DocumentFetcher
import util.AdConfig
import helpers.NotificationUtils
import app.callbacks2.HistoryFragment
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import app.callbacks2.PeriodId
import media.Timeline
import panels.MenuHolder
import playback.events.ItemHolder
import app.callbacks2.SavedFragment
import app.callbacks2.SavedUiUpdate
import app.ui.AdHostBase
import app.ui.DetailActivity
import app.callbacks2.StreamActivity
import tasks.ActivityTask
import app.callbacks2.Assertions

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * Holds a receiver, a selector and a payload, all fixed at construction. The meaning and type of
 * target and argument depend entirely on kind, so whoever creates the task must pair them to match
 * the branch below.
 */
class DispatchTask(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {
    /**
     * The unchecked casts to generic Consumer types in kinds 6 and 7 cannot be verified at
     * runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 17 have their own branches; every other value, negatives included, falls to
        // the history-loading else branch.
        when (kind) {
            // Acknowledgements are counted down, and the update is applied only once the count
            // reaches zero. Example: with 3 pending, an update acking 1 leaves 2 and only records
            // flags; a later update acking 2 brings it to 0 and applies its playbackInfo.
            0 -> ( { target as BannerAdController; target.pendingOperationAcks -= (argument as PlaybackState.PositionUpdate).operationAcks
                val newPendingOperationCount: Int = target.pendingOperationAcks
                // The discontinuity flag and reason are kept on the target across partial updates,
                // so a discontinuity reported by an earlier update still surfaces when a later one
                // finishes the count.
                if ((argument as PlaybackState.PositionUpdate).positionDiscontinuity) {
                    target.pendingDiscontinuityReason = (argument as PlaybackState.PositionUpdate).discontinuityReason
                    target.pendingDiscontinuity = true
                }
                if ((argument as PlaybackState.PositionUpdate).hasPlayWhenReadyChangeReason) {
                    target.pendingPlayWhenReadyChangeReason = (argument as PlaybackState.PositionUpdate).playWhenReadyChangeReason
                }
                if (newPendingOperationCount == 0) {
                    val newTimeline: Timeline = (argument as PlaybackState.PositionUpdate).playbackInfo.timeline
                    // Going from a non-empty to an empty timeline drops the masked window index
                    // and position (-1 and 0) so they are not reused against an empty timeline.
                    if (!target.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        target.maskingWindowIndex = -1
                        target.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val windowTimelines: List<Timeline> = Arrays.asList(
                            *(newTimeline as MultiWindowTimeline).timelines
                        )
                        // Each child timeline is matched to a holder by index, so the counts must
                        // be equal; a mismatch fails checkState before any holder is changed.
                        Assertions.checkState(windowTimelines.size == target.mediaSourceHolders.size)
                        for (i in windowTimelines.indices) {
                            (target.mediaSourceHolders.get(i) as BannerAdController.Slot).timeline = windowTimelines.get(i)
                        }
                    }
                    var positionDiscontinuity: Boolean = false
                    // This value is passed unchanged to updatePlaybackInfo whenever no
                    // discontinuity is detected.
                    var discontinuityPositionUs: Long = -9223372036854775807L
                    if (target.pendingDiscontinuity) {
                        // A discontinuity is reported only when the period changed or the new
                        // discontinuity start differs from the current position; a pending flag
                        // alone is not enough.
                        positionDiscontinuity =
                            (argument as PlaybackState.PositionUpdate).playbackInfo.periodId != target.playbackInfo.periodId || (argument as PlaybackState.PositionUpdate).playbackInfo.discontinuityStartPositionUs != target.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline, the start is shifted by
                            // the period's offset in its window. Example: start 2_000_000 with
                            // positionInWindowUs 500_000 gives 2_500_000. Ad periods and empty
                            // timelines keep the raw start.
                            discontinuityPositionUs = if (!newTimeline.isEmpty() && !(argument as PlaybackState.PositionUpdate).playbackInfo.periodId.isAd()) {
                                val mediaPeriodId: PeriodId = (argument as PlaybackState.PositionUpdate).playbackInfo.periodId
                                val positionMs: Long = (argument as PlaybackState.PositionUpdate).playbackInfo.discontinuityStartPositionUs
                                // This call fills target.period, which the next line reads;
                                // without it a stale period offset would be added.
                                newTimeline.getPeriodByUid(mediaPeriodId.periodUid, target.period)
                                positionMs + target.period.positionInWindowUs
                            } else {
                                (argument as PlaybackState.PositionUpdate).playbackInfo.discontinuityStartPositionUs
                            }
                        }
                    }
                    // Only the flag is cleared here; the stored reasons remain and are passed on
                    // as they are.
                    target.pendingDiscontinuity = false
                    target.updatePlaybackInfo(
                        (argument as PlaybackState.PositionUpdate).playbackInfo,
                        1,
                        target.pendingPlayWhenReadyChangeReason,
                        positionDiscontinuity,
                        target.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }() as Unit)
            // Forwards the exception to the holder's listener on this thread.
            1 -> (target as ItemHolder).listener.onError(argument as Exception)
            2 -> {
                NullChecks.checkNotNull(target)
                throw NullPointerException()
            }
            // The finally block means the next queued command is scheduled even if this one
            // throws, so one failing command does not stall the serial queue.
            3 -> ( { val command = target as Runnable
                val executor = argument as SerialExecutor
                try {  command.run()
            } finally { executor.scheduleNext()
            }
            }() as Unit)
            // Exceptions from the runnable go to the executor's onError instead of escaping run;
            // Errors are not caught and still propagate.
            4 -> ( { try {  (target as Runnable).run()
            } catch (t: Exception) { (argument as TaskExecutor.ExecutorTask).executor.onError(t)
            }
            }() as Unit)
            // Kinds 5 to 9 only cast target and argument and pass both to a static method of the
            // named class.
            5 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as AdInfo)
            6 -> BannerViewModel.j(target as Consumer<BannerView>, argument as BannerView)
            7 -> SmaatoSdkRepository.i(target as Consumer<Throwable>, argument as Throwable)
            8 -> Intents.a(target as Context, argument as Intent)
            9 -> AdQualityViolationReporter.a(target as AdQualityViolationReporter, argument as String)
            // Routes an opened link once loading ends. Nothing happens if the weakly held activity
            // is gone, destroyed or finishing.
            10 -> ( { target as DeepLinkActivity.DeepLinkParams
                val bundle: Bundle? = argument as Bundle?
                val detectedAdValue: String? = target.url

                val activity: DeepLinkActivity? = target.activityRef.get()
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    val bannerAdLayout: View? = activity.loadingView
                    if (bannerAdLayout != null) bannerAdLayout.setVisibility(View.GONE)

                    try {
                        // A non-empty bundle describes a post or module; a null or empty one
                        // leaves only the link flags and the raw URL to decide.
                        if (bundle != null && !bundle.isEmpty()) {
                            val adType: String = bundle.getString(
                                "m_module",
                                ""
                            )
                            val moduleWebPlayer: String =
                                bundle.getString("m_module_player", "")
                            val postTitle: String = bundle.getString("title", "")
                            // When the module value is MUV and the remote flag is off, only the
                            // trailer URL, module and title are forwarded to the player, not the
                            // whole bundle.
                            if ("MUV".equals(
                                    adType,
                                    ignoreCase = true
                                ) && !RemoteConfig.getInstance()
                                    .getBoolean("is_enable_muv_module")
                            ) {
                                val trailerUrl: String = bundle.getString("trailer", "")
                                val tempBundle = Bundle()
                                tempBundle.putString("m_module", adType)
                                tempBundle.putString("title", postTitle)
                                tempBundle.putString("b_url", trailerUrl)
                                NotificationUtils.openPlayer(activity, tempBundle)
                            } else {
                                val postFormat: String = bundle.getString("format", "")
                                val intent = Intent()
                                intent.putExtra("i_bundle", bundle)
                                // The intent records whether the app was already running; the
                                // static flag is then cleared, so a later link in this process
                                // sees it as false.
                                intent.putExtra(
                                    "is_go_home",
                                    !DeepLinkActivity.isAppRunning
                                )
                                DeepLinkActivity.isAppRunning =
                                    false
                                if (target.isPostLink || target.isModuleLink) {
                                    if ("audio".equals(
                                            postFormat,
                                            ignoreCase = true
                                        ) || "video".equals(postFormat, ignoreCase = true)
                                    ) {
                                        // Audio and video posts pick a player by the player value,
                                        // compared ignoring case: WEB, WEB_FS and YT each have a
                                        // screen, and any other value, including empty, gets the
                                        // Exo player. Other formats open the detail screen.
                                        if ("WEB".equals(
                                                moduleWebPlayer,
                                                ignoreCase = true
                                            )
                                        ) intent.setClass(
                                            activity,
                                            PostPlayerWebActivity::class.java
                                        )
                                        else if ("WEB_FS".equals(
                                                moduleWebPlayer,
                                                ignoreCase = true
                                            )
                                        ) intent.setClass(
                                            activity,
                                            ModuleWebViewActivity::class.java
                                        )
                                        else if ("YT".equals(
                                                moduleWebPlayer,
                                                ignoreCase = true
                                            )
                                        ) intent.setClass(
                                            activity,
                                            PostPlayerYoutubeWebActivity::class.java
                                        )
                                        else intent.setClass(
                                            activity,
                                            PostPlayerExoActivity::class.java
                                        )
                                    } else intent.setClass(
                                        activity,
                                        PostDetailActivity::class.java
                                    )
                                } else {
                                    // Links that are neither post nor module links open the entry
                                    // detail screen in its single layout.
                                    intent.putExtra("is_single_layout", true)
                                    intent.setClass(activity, EntryDetailActivity::class.java)
                                }
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                activity.startActivity(intent)
                                // The routing activity finishes after handing off, so back
                                // navigation does not return to it.
                                activity.finish()
                            }
                        } else if (target.isPostLink || target.isModuleLink) {
                            // Without post data, a post or module link just closes when the app is
                            // already running; otherwise it goes to the home screen.
                            if (DeepLinkActivity.isAppRunning) activity.finish() else activity.openHome(activity)
                        } else {
                            // A plain URL is opened in the player if it is recognised as a player
                            // URL. Otherwise it goes to the in-app browser when the config enables
                            // it, and to an external browser when it does not.
                            if (NotificationUtils.isPlayerUrl(detectedAdValue)) {
                                val tempBundle = Bundle()
                                tempBundle.putString("b_url", detectedAdValue)
                                NotificationUtils.openPlayer(activity, tempBundle)
                            } else if (AdConfig.useInAppBrowser()) {
                                val tempBundle = Bundle()
                                tempBundle.putString("b_url", detectedAdValue)
                                NotificationUtils.openInAppBrowser(activity, tempBundle)
                            } else NotificationUtils.openExternalBrowser(activity, detectedAdValue)
                        }
                    } catch (e: Exception) {
                        // Any failure during routing, such as a bad bundle value or a start
                        // failure, falls back to the home screen.
                        activity.openHome(activity)
                    }
                }
            }() as Unit)
            // Loads an ad only while the activity is alive and the argument exactly equals the one
            // network string checked; a null or differently cased value does nothing.
            11 -> ( { target as AdHostBase
                val imageIsNew: String? = argument as String?

                if (!target.isDestroyed && !target.isFinishing && "ironSource" == imageIsNew) {
                    target.loadAd(imageIsNew)
                }
            }() as Unit)
            // Runs off the UI thread: fetches the page named by the argument with the activity's
            // cookies, edits its HTML, then posts the result to the UI.
            12 -> ( { target as DetailActivity
                val itemType: String? = argument as String?

                try {
                    // All four values go through decode and then normalize; three are used as CSS
                    // selectors and one as markup to append.
                    val relatedTitle: String? =
                        AdHostBase.normalize(AdHostBase.decode(target.getRelatedTitle()))
                    val hideAfter: String? =
                        AdHostBase.normalize(AdHostBase.decode(target.getHideAfter()))
                    val entryAdBottom: String? =
                        AdHostBase.normalize(AdHostBase.decode(target.getEntryAdBottom()))
                    val entryAdTop: String? =
                        AdHostBase.normalize(AdHostBase.decode(target.getEntryAdTop()))
                    // A fetch failure here skips all editing and reaches the outer catch, which
                    // shows the error.
                    val articleEntity: Document = target.loadDocument(itemType, target.getCookies())
                    // Each edit has its own try, so an invalid selector or a missing value only
                    // skips that edit and the others still apply.
                    try {
                        articleEntity.head().select(entryAdBottom).remove()
                    } catch (e: Exception) {
                    }
                    try {
                        articleEntity.head()
                            .append(relatedTitle)
                    } catch (e: Exception) {
                    }
                    try {
                        articleEntity.body()
                            .select(entryAdTop).remove()
                    } catch (e: Exception) {
                    }
                    try {
                        val belowPhoto: Element? =
                            articleEntity.body()
                                .selectFirst(hideAfter)
                        if (belowPhoto != null) {
                            // Wrap the matched element in a helper div in its place, drop everything after
                            // the helper, then unwrap it
                            belowPhoto.before("<div class='bodywrap_x'></div>")
                            // The matched element is moved inside the helper div, so the helper's
                            // following siblings are exactly the content that came after the
                            // element at that level.
                            belowPhoto.appendTo(
                                articleEntity.body()
                                    .selectFirst("div[class=bodywrap_x]")
                            )
                            try {
                                articleEntity.body()
                                    .selectFirst("div[class=bodywrap_x]")!!
                                    .nextElementSiblings().remove()
                            } catch (e: Exception) {
                            }
                            // The non-null assertion throws if the helper is missing; the
                            // surrounding catch then leaves the document in whatever state it
                            // reached.
                            articleEntity.body()
                                .selectFirst("div[class=bodywrap_x]")!!
                                .unwrap()
                        }
                    } catch (e: Exception) {
                    }
                    // The rewritten HTML is handed to TaskRunnable together with the item argument
                    // and code 5.
                    val linkRemove: String? =
                        articleEntity.html()
                    // The rewritten HTML reaches the UI only while the activity is alive. A failure
                    // to fetch the page shows the error instead.
                    if (!target.isDestroyed && !target.isFinishing) target.runOnUiThread(
                        TaskRunnable(
                            target,
                            itemType,
                            linkRemove,
                            5
                        )
                    )
                } catch (e: Exception) {
                    // The error path also checks that the activity is alive, then hides the
                    // loading view if present and shows a short error toast.
                    if (!target.isDestroyed && !target.isFinishing) target.runOnUiThread {
                        target.findViewById<View>(R.id.loading)?.visibility = View.GONE
                        Toast.makeText(target, R.string.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }() as Unit)
            // Loads entries on this thread and posts them with code 10. A null activity or any
            // load failure is swallowed, so no update is posted at all.
            13 -> ( { target as DetailActivity.ArticleLoader
                val detailActivity: DetailActivity? = argument as DetailActivity?
                try {
                    val entries: ArrayList<*>? =
                        target.loadEntries()
                    if (!detailActivity!!.isDestroyed && !detailActivity.isFinishing) detailActivity.runOnUiThread(
                        MicPostRunnable(
                            target,
                            10,
                            entries
                        )
                    )
                } catch (e: Exception) {
                }
            }() as Unit)
            // The target is a URL. The page is fetched with the activity's cookies and checked
            // against the server's CSS selector before the stream is opened.
            14 -> ( { target as String
                val context: StreamActivity? = argument as StreamActivity?

                try {
                    val cookies: String? = context!!.getCookies()
                    val hx: Document? =
                        DocumentFetcher.getInstance().fetch(target, cookies)
                    val quality: Server? = context.getServer()
                    // If any body element matches, the stream opens now. Otherwise ActivityTask
                    // kind 11 is posted after the configured delay, converted from seconds to
                    // milliseconds (for example 3 becomes 3000).
                    if (!hx!!.body().select(quality!!.checkElementsCss).isEmpty()) {
                        StreamActivity.openStream(context, target)
                    } else {
                        context.handler.postDelayed(
                            ActivityTask(context, 11),
                            TimeUnit.SECONDS.toMillis(quality.checkElementsDelaySeconds)
                        )
                    }
                } catch (e: Exception) {
                }
            }() as Unit)
            // Loads entries and posts them with code 14 only if the activity is alive and the
            // fragment is added. requireActivity throws when the fragment is detached, and that is
            // swallowed too.
            15 -> ( { target as MenuHolder.ContentLoader
                val fragment: Fragment? = argument as MenuHolder?
                try {
                    val entities: List<EntryEntity?>? = target.load()
                    if (!fragment!!.requireActivity().isDestroyed && fragment.isAdded()) fragment.requireActivity().runOnUiThread(
                        MicPostRunnable(target, 14, entities)
                    )
                } catch (e: Exception) {
                }
            }() as Unit)
            // Only a connectivity check happens here; its result is posted through FeedUiUpdate
            // under the same liveness checks.
            16 -> ( { target as FeedFragment.FeedLoader
                val fragment: FeedFragment? = argument as FeedFragment?
                try {
                    val online: Boolean = FeedFragment.hasConnection(fragment)
                    if (!fragment!!.requireActivity().isDestroyed && fragment.isAdded()) fragment.requireActivity().runOnUiThread(
                        FeedUiUpdate(target, online)
                    )
                } catch (e: Exception) {
                }
            }() as Unit)
            // The database read and the UI post have separate try blocks, so a failed or skipped
            // read still posts an update, with a null list.
            17 -> ( { target as SavedFragment.SavedLoader
                val fragment: SavedFragment? = argument as SavedFragment?
                var list: ArrayList<*>? = null
                try {
                    // The read happens only if the weakly held fragment still exists, is added and
                    // is not being removed; otherwise the list stays null.
                    val savedFragment: Fragment? = target.fragmentRef.get() as SavedFragment?
                    if (savedFragment != null && savedFragment.isAdded() && !savedFragment.mRemoving) {
                        list = ((savedFragment.requireContext().getApplicationContext() as MyApplication).getRepository().database as AppDatabase)
                            .savedEntryDao().getAll()
                    }
                } catch (e: Exception) {
                }
                try {
                    val online: Boolean = SavedFragment.hasConnection(fragment)
                    // The final 0 is what separates this saved-list update from the history update
                    // below, which reuses SavedUiUpdate with 1.
                    if (!fragment!!.requireActivity().isDestroyed && fragment.isAdded()) fragment.requireActivity().runOnUiThread(
                        SavedUiUpdate(
                            target,
                            list,
                            online,
                            0
                        )
                    )
                } catch (e: Exception) {
                }
            }() as Unit)
            else -> ( { target as HistoryFragment.HistoryLoader
                // Mirrors kind 17 but reads the history table and posts SavedUiUpdate with 1. Its
                // liveness checks and two-stage error handling are the same.
                val fragment: HistoryFragment? = argument as HistoryFragment?
                var list: ArrayList<*>? = null
                try {
                    val historyFragment: Fragment? = target.fragmentRef.get() as HistoryFragment?
                    if (historyFragment != null && historyFragment.isAdded() && !historyFragment.mRemoving) {
                        // The application context is reached through requireActivity here, whereas
                        // kind 17 uses requireContext; both throw if the fragment is detached, and
                        // the catch swallows that.
                        list = ((historyFragment.requireActivity().getApplicationContext() as MyApplication).getRepository().database as AppDatabase)
                            .historyDao().getAll()
                    }
                } catch (e: Exception) {
                }
                try {
                    val online: Boolean = HistoryFragment.hasConnection(fragment)
                    // The post still happens when the list is null, so the UI receives the
                    // connectivity result even if the history read failed.
                    if (!fragment!!.requireActivity().isDestroyed && fragment.isAdded()) fragment.requireActivity().runOnUiThread(
                        SavedUiUpdate(
                            target,
                            list,
                            online,
                            1
                        )
                    )
                } catch (e: Exception) {
                }
            }() as Unit)
        }
    }
}
