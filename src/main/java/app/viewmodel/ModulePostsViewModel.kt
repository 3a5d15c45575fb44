/*
 * Pages the posts stored for one module, chosen by the "module_id" argument, into postsLiveData
 * and schedules MubPostWorker runs. refreshModulePosts enqueues a run with "is_load_more" false
 * only when stored paging state says one is needed, while loadMoreModulePosts enqueues one with
 * true. Both skip while the per-module loading flag in default shared preferences is true. Runs
 * are unique work named per module with KEEP, so a request made while one is unfinished is
 * dropped. loadModulePosts gives its paged list a ModulePostsBoundaryCallback built from this view
 * model.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.fragment.app.WorkNames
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
import com.zambianmusicc.app.service.modules.mub.MubPostWorker
import he.MubPostItem
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import pf.ExecutorHolder
import pf.ModuleSettings
import ud.AppContainer
import util.ActivityUtils2
import androidx.work.ExistingWorkPolicy
import androidx.preference.PreferenceManager

class ModulePostsViewModel(application: Application) : AndroidViewModel(application) {

    val executorProvider = ExecutorHolder()
    val workManager: WorkManager = WorkManager.getInstance(application.applicationContext)
    @JvmField val appContainer: AppContainer = (application as MyApplication).getAppContainer()

    val postsLiveData =
        MediatorLiveData<PagedList<MubPostItem>>()

    init {
        postsLiveData.setValue(null)
    }

    fun refreshModulePosts(arguments: Bundle) {
        val context = getApplication<Application>().applicationContext

        // getInt returns 0 when "module_id" is absent, so a missing id reads and schedules for
        // module 0.
        val moduleId = arguments.getInt("module_id")

        val mub = ModuleSettings.getModuleMub(context)
        // A blog counts as configured only when module settings exist with both a non-empty url
        // and a non-empty googleBlogId.
        val blogIsConfigured = if (mub != null) {
            !TextUtils.isEmpty(mub.url) && !TextUtils.isEmpty(mub.googleBlogId)
        } else {
            false
        }
        val categorySummariesEmpty =
            TextUtils.isEmpty(ActivityUtils2.getMubNextPageToken(context, moduleId))
        val noCachedCategories =
            ActivityUtils2.getMubCurrentPage(context, moduleId) == 1

        val sharedPreferences =
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        // Reads the key "current_mub_page_loading" plus the id, e.g. "current_mub_page_loading5"
        // for module 5, defaulting to false when unset.
        val hasCurrentLoadingPage = sharedPreferences.getBoolean("current_mub_page_loading$moduleId", false)
        // A configured blog needs a run only when its stored next-page token is empty; otherwise
        // only while the current page is 1. For example, a configured blog with a stored token, or
        // an unconfigured one on page 2, enqueues nothing.
        val isLoadMoreCallRequired = if (blogIsConfigured) categorySummariesEmpty else noCachedCategories

        if (!hasCurrentLoadingPage && isLoadMoreCallRequired) {
            ActivityUtils2.setMubPageLoading(context, moduleId, true)
            val moduleId = arguments.getInt("module_id")
            val map = HashMap<String, Any?>()
            map["module_id"] = moduleId
            map["cat_id"] = arguments.getString("cat_id")
            val inputData = a0.c_2.i(map, "is_load_more", false, map)

            val requestBuilder = OneTimeWorkRequest.Builder(
                MubPostWorker::class.java
            )
            // The request's input is the value built from the map with "is_load_more" and false;
            // loadMoreModulePosts passes true instead.
            requestBuilder.workSpec.input = inputData
            val workRequest = requestBuilder
                .addTag("mub_post_refresh_work" + moduleId)
                .build()

            WorkManager.getInstance(context)
                .beginUniqueWork(
                    WorkNames.withId("name_mub_refresh_work", moduleId),
                    ExistingWorkPolicy.KEEP,
                    workRequest
                ).enqueue()
        }
    }

    fun loadModulePosts(arguments: Bundle) {
        var pageSizeToUse = 15
        val blogSetup = ModuleSettings.getModuleMub(getApplication<Application>().applicationContext)

        if (blogSetup != null) {
            val postPerPage = blogSetup.postPerPage
            // Page size is the larger of 15 and postPerPage: 25 gives 25, 8 gives 15, and without
            // module settings it stays 15.
            pageSizeToUse =
                if (postPerPage >= pageSizeToUse) postPerPage else pageSizeToUse
        }

        val builder = PagedList.Config.Builder()
        builder.enablePlaceholders = true
        builder.prefetchDistance = 10
        builder.setPageSize(pageSizeToUse)

        val moduleId = arguments.getInt("module_id")

        val appDatabase = appContainer.database as AppDatabase
        val dataSourceFactory = appDatabase.mubPostsDao().getModulePosts(moduleId)
        val pagingConfig = builder.build()
        // Default fetch dispatcher; the view model's own executor is used instead
        ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
        val executor = executorProvider.executor
        val mainExecutor = executor.asCoroutineDispatcher()
        // Unlike the all- and latest-post lists, this list gets a boundary callback, built from
        // this view model and the same arguments bundle.
        val boundaryCallback = ModulePostsBoundaryCallback(
            this,
            arguments
        )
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

    fun loadMoreModulePosts(arguments: Bundle) {
        val context = getApplication<Application>().applicationContext
        val moduleId = arguments.getInt("module_id")

        val sharedPreferences =
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        // Unlike refreshModulePosts, no page-token or page-number check is made; only this flag
        // gates the run.
        val hasCurrentLoadingPage = sharedPreferences.getBoolean("current_mub_page_loading$moduleId", false)

        // Skip while a page load for this module is already running
        if (!hasCurrentLoadingPage) {
            ActivityUtils2.setMubPageLoading(context, moduleId, true)
            val moduleId = arguments.getInt("module_id")
            val map = HashMap<String, Any?>()
            map["module_id"] = moduleId
            map["cat_id"] = arguments.getString("cat_id")
            val inputData = a0.c_2.i(map, "is_load_more", true, map)

            val requestBuilder = OneTimeWorkRequest.Builder(
                MubPostWorker::class.java
            )
            requestBuilder.workSpec.input = inputData
            val workRequest = requestBuilder
                .addTag("mub_load_more_work" + moduleId)
                .build()

            // KEEP again means a load-more request is dropped while unfinished work under this
            // module's name exists.
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    WorkNames.withId("name_mub_load_more_work", moduleId),
                    ExistingWorkPolicy.KEEP,
                    workRequest
                ).enqueue()
        }
    }
}
