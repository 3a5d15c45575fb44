/*
 * Exposes the posts from the latest-posts DAO as a PagedList in postsLiveData, which stays null
 * until loadLatestPosts attaches a LivePagedList as its source. The app container is set in init
 * before the LiveData is touched. Paging runs through a dispatcher made from ExecutorHolder's
 * executor, with no boundary callback, so nothing here fetches more posts when the stored list
 * runs out.
 */
package app.viewmodel

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.paging.LegacyPagingSourceFactory
import androidx.paging.LivePagedList
import androidx.paging.PagedList
import androidx.paging.SuspendingPagingSourceFactory
import androidx.work.WorkManager
import com.zambianmusicc.app.MyApplication
import com.zambianmusicc.app.db.AppDatabase
import he.LatestPostsItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import pf.ExecutorHolder
import ud.AppContainer

class LatestPostsViewModel(application: Application) : AndroidViewModel(application) {

    val executorProvider = ExecutorHolder()
    val workManager: WorkManager = WorkManager.getInstance(application.applicationContext)
    val appContainer: AppContainer
    val postsLiveData =
        MediatorLiveData<PagedList<LatestPostsItem>>()

    init {
        // Throws ClassCastException if the Application is not a MyApplication.
        appContainer = (application as MyApplication).getAppContainer()
        // Must run on the main thread, as setValue requires.
        postsLiveData.setValue(null)
    }

    fun loadLatestPosts() {
        val builder = PagedList.Config.Builder()
        builder.enablePlaceholders = true
        builder.prefetchDistance = 10
        // 30-item pages with a prefetch distance of 10: after the default 90-item initial load,
        // reading item 80 requests another page.
        builder.setPageSize(30)
        val database = appContainer.database as AppDatabase
        // The cast to AppDatabase fails unless the container holds that type.
        val dataSourceFactory = database.latestPostsDao().getLatestPosts()
        val pagingConfig = builder.build()
        // Default fetch dispatcher; the view model's own executor is used instead
        ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
        val executor = executorProvider.executor
        val mainExecutor = executor.asCoroutineDispatcher()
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
            null,
            pagingSourceFactory,
            ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher(),
            mainExecutor
        )
        // Each emitted PagedList is pushed into the mediator, so observers see one LiveData
        // whatever list backs it.
        postsLiveData.addSource(pagedList) { postsLiveData.setValue(it) }
    }


}
