package app.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.internal.measurement.q5_2
import com.zambianmusicc.app.MyApplication
import com.zambianmusicc.app.db.AppDatabase
import com.zambianmusicc.app.service.modules.mub.MubPostRelatedWorker
import he.RelatedPostItem
import lg.r0_2
import util.ActivityUtils2
import pf.ExecutorHolder
import pf.ModuleSettings
import s3.f0_2
import s3.t0_2
import s3.v_2
import t4.i_2
import u4.a0_2
import ud.AppContainer
import java.util.HashMap

class RelatedPostsViewModel(application: Application) : AndroidViewModel(application) {

    val workManager: a0_2 = a0_2.h(application.applicationContext)
    val executorProvider = ExecutorHolder()
    /**
     * Throws ClassCastException if the application is not a MyApplication.
     */
    val appContainer: AppContainer = (application as MyApplication).getAppContainer()

    val postsLiveData = MediatorLiveData<f0_2<RelatedPostItem>>()

    /**
     * Must be set before any refresh or load call; those dereference it with !! and throw
     * NullPointerException while it is null.
     */
    var arguments: Bundle? = null

    init {
        postsLiveData.setValue(null)
    }

    /**
     * Synchronized so concurrent resets cannot interleave the token and page writes.
     */
    @Synchronized
    fun resetPagingState() {
        val context = getApplication<Application>().applicationContext
        // An empty token and page 1 make the next fetch start from the first page.
        ActivityUtils2.setRelatedNextPageToken(context, "")
        ActivityUtils2.setRelatedCurrentPage(context, 1)

        // Runs on the view model's executor, so cached rows may still be present when this method
        // returns.
        executorProvider.executor.execute { appContainer.clearRelatedPosts() }
    }

    /**
     * REPLACE under a fixed name: a second refresh supersedes a pending one instead of queuing
     * beside it.
     */
    fun refreshRelatedPosts() {
        val context = getApplication<Application>().applicationContext
        val currentArguments = arguments!!

        val map = HashMap<String, Any?>()
        map["post_id"] = currentArguments.getString("post_id")
        // Missing categories or tags are sent as "" rather than null.
        map["is_post_categories"] = currentArguments.getString("b_categories", "")
        map["is_post_tags"] = currentArguments.getString("b_tags", "")
        val inputData = a0.c_2.i(map, "is_load_more", false, map)

        val requestBuilder = i_2.a_2(
            MubPostRelatedWorker::class.java
        )
        requestBuilder.b.e = inputData
        val workRequest = requestBuilder
            .a("related_mub_post_refresh_work")
            .b()

        a0_2.h(context)
            .a(
                "name_related_mub_post_refresh_work",
                t4.c_2.REPLACE,
                workRequest
            ).p()
    }

    /**
     * Uses its own unique name, so load-more and refresh requests never replace each other.
     */
    fun loadMoreRelatedPosts() {
        val context = getApplication<Application>().applicationContext
        val currentArguments = arguments!!

        val map = HashMap<String, Any?>()
        map["post_id"] = currentArguments.getString("post_id")
        map["is_post_categories"] = currentArguments.getString("b_categories", "")
        map["is_post_tags"] = currentArguments.getString("b_tags", "")
        val inputData = a0.c_2.i(map, "is_load_more", true, map)

        val requestBuilder = i_2.a_2(
            MubPostRelatedWorker::class.java
        )
        requestBuilder.b.e = inputData
        val workRequest = requestBuilder
            .a("related_mub_post_load_more_work")
            .b()

        a0_2.h(context)
            .a(
                "name_related_mub_post_load_more_work",
                t4.c_2.REPLACE,
                workRequest
            ).p()
    }

    fun loadRelatedPosts() {
        // Page size is at least 10; relatedPerPage can only raise it, e.g. 6 gives 10 and 25 gives
        // 25.
        var pageSizeToUse = 10
        val blogSetup = ModuleSettings.getModuleMub(getApplication<Application>().applicationContext)

        if (blogSetup != null) {
            val relatedPerPage = blogSetup.relatedPerPage
            pageSizeToUse =
                if (relatedPerPage >= pageSizeToUse) relatedPerPage else pageSizeToUse
        }

        val builder = f0_2.c_2.a_2()
        builder.d = true
        builder.b = pageSizeToUse
        builder.b(pageSizeToUse)

        // getString may return null when post_id is absent; it is passed on unchanged.
        val postId = arguments!!.getString("post_id")

        val database = appContainer.database as AppDatabase
        val dataSourceFactory = database.relatedPostsDao().getRelatedPosts(postId)
        val pagingConfig = builder.a()
        // Default fetch dispatcher; the view model's own executor is used instead
        q5_2.a(o.c_2.e)
        val executor = executorProvider.executor
        val mainExecutor = q5_2.a(executor)
        val boundaryCallback = RelatedPostsBoundaryCallback()

        val boundaryCallback2 = t0_2(
            mainExecutor,
            s3.g(
                mainExecutor,
                dataSourceFactory
            )
        )

        val pagedList = v_2(
            r0_2.a,
            pagingConfig,
            boundaryCallback,
            boundaryCallback2,
            q5_2.a(o.c_2.d),
            mainExecutor
        )
        postsLiveData.addSource(pagedList) { postsLiveData.setValue(it) }
    }


}
