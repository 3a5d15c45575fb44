/*
 * Pages the related posts stored for one post into postsLiveData and schedules
 * MubPostRelatedWorker runs that refresh them or load more. The arguments bundle must be set
 * before refreshRelatedPosts, loadMoreRelatedPosts or loadRelatedPosts is called, since each
 * dereferences it with !!. resetPagingState resets the stored related-post token and page number
 * and clears stored related posts on the executor. Both kinds of run use fixed unique names with
 * REPLACE, so a newer request cancels an unfinished one of the same kind.
 */
package app.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.paging.LegacyPagingSourceFactory
import androidx.paging.LivePagedList
import androidx.paging.PagedList
import androidx.paging.SuspendingPagingSourceFactory
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zambianmusicc.app.MyApplication
import com.zambianmusicc.app.db.AppDatabase
import com.zambianmusicc.app.service.modules.mub.MubPostRelatedWorker
import he.RelatedPostItem
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import pf.ExecutorHolder
import pf.ModuleSettings
import ud.AppContainer
import util.ActivityUtils2
import androidx.work.ExistingWorkPolicy

class RelatedPostsViewModel(application: Application) : AndroidViewModel(application) {

    val workManager: WorkManager = WorkManager.getInstance(application.applicationContext)
    val executorProvider = ExecutorHolder()
    val appContainer: AppContainer = (application as MyApplication).getAppContainer()

    val postsLiveData = MediatorLiveData<PagedList<RelatedPostItem>>()

    /**
     * Holds "post_id", "b_categories" and "b_tags"; null until the caller assigns it, and any of
     * the three methods that reads it throws NullPointerException while it is null.
     */
    var arguments: Bundle? = null

    init {
        postsLiveData.setValue(null)
    }

    @Synchronized
    fun resetPagingState() {
        val context = getApplication<Application>().applicationContext
        ActivityUtils2.setRelatedNextPageToken(context, "")
        ActivityUtils2.setRelatedCurrentPage(context, 1)

        // Clearing runs later on the executor, so stored related posts may still be present when
        // this method returns.
        executorProvider.executor.execute { appContainer.clearRelatedPosts() }
    }

    fun refreshRelatedPosts() {
        val context = getApplication<Application>().applicationContext
        val currentArguments = arguments!!

        val map = HashMap<String, Any?>()
        map["post_id"] = currentArguments.getString("post_id")
        // The two-argument getString yields "" when the key is missing or null, while "post_id"
        // may come back null.
        map["is_post_categories"] = currentArguments.getString("b_categories", "")
        map["is_post_tags"] = currentArguments.getString("b_tags", "")
        val inputData = a0.c_2.i(map, "is_load_more", false, map)

        val requestBuilder = OneTimeWorkRequest.Builder(
            MubPostRelatedWorker::class.java
        )
        requestBuilder.workSpec.input = inputData
        val workRequest = requestBuilder
            .addTag("related_mub_post_refresh_work")
            .build()

        WorkManager.getInstance(context)
            .beginUniqueWork(
                "name_related_mub_post_refresh_work",
                ExistingWorkPolicy.REPLACE,
                workRequest
            ).enqueue()
    }

    fun loadMoreRelatedPosts() {
        val context = getApplication<Application>().applicationContext
        val currentArguments = arguments!!

        val map = HashMap<String, Any?>()
        map["post_id"] = currentArguments.getString("post_id")
        map["is_post_categories"] = currentArguments.getString("b_categories", "")
        map["is_post_tags"] = currentArguments.getString("b_tags", "")
        // Built from the same map as refreshRelatedPosts but passes true after "is_load_more".
        val inputData = a0.c_2.i(map, "is_load_more", true, map)

        val requestBuilder = OneTimeWorkRequest.Builder(
            MubPostRelatedWorker::class.java
        )
        requestBuilder.workSpec.input = inputData
        val workRequest = requestBuilder
            .addTag("related_mub_post_load_more_work")
            .build()

        WorkManager.getInstance(context)
            .beginUniqueWork(
                "name_related_mub_post_load_more_work",
                ExistingWorkPolicy.REPLACE,
                workRequest
            ).enqueue()
    }

    fun loadRelatedPosts() {
        var pageSizeToUse = 10
        val blogSetup = ModuleSettings.getModuleMub(getApplication<Application>().applicationContext)

        if (blogSetup != null) {
            val relatedPerPage = blogSetup.relatedPerPage
            pageSizeToUse =
                if (relatedPerPage >= pageSizeToUse) relatedPerPage else pageSizeToUse
        }

        val builder = PagedList.Config.Builder()
        builder.enablePlaceholders = true
        // Prefetch equals page size, so with 10-item pages and the default 30-item initial load,
        // reading item 20 already asks for the next page.
        builder.prefetchDistance = pageSizeToUse
        builder.setPageSize(pageSizeToUse)

        // Selects related posts by this post's id; getString returns null when "post_id" is
        // absent.
        val postId = arguments!!.getString("post_id")

        val database = appContainer.database as AppDatabase
        val dataSourceFactory = database.relatedPostsDao().getRelatedPosts(postId)
        val pagingConfig = builder.build()
        // Default fetch dispatcher; the view model's own executor is used instead
        ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
        val executor = executorProvider.executor
        val mainExecutor = executor.asCoroutineDispatcher()
        // Built with no arguments, unlike the module list's callback.
        val boundaryCallback = RelatedPostsBoundaryCallback()

        val pagingSourceFactory = SuspendingPagingSourceFactory(
            mainExecutor,
            LegacyPagingSourceFactory(
                mainExecutor,
                dataSourceFactory
            )
        )

        val pagedList = LivePagedList(
            GlobalScope,
            pagingConfig,
            boundaryCallback,
            pagingSourceFactory,
            ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher(),
            mainExecutor
        )
        postsLiveData.addSource(pagedList) { postsLiveData.setValue(it) }
    }


}
