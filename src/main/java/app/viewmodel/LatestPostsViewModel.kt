package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.internal.measurement.q5_2
import com.zambianmusicc.app.MyApplication
import com.zambianmusicc.app.db.AppDatabase
import he.LatestPostsItem
import lg.r0_2
import pf.ExecutorHolder
import s3.f0_2
import s3.t0_2
import s3.v_2
import u4.a0_2
import ud.AppContainer

class LatestPostsViewModel(application: Application) : AndroidViewModel(application) {

    val executorProvider = ExecutorHolder()
    val workManager: a0_2 = a0_2.h(application.applicationContext)
    val appContainer: AppContainer
    val postsLiveData =
        MediatorLiveData<f0_2<LatestPostsItem>>()

    init {
        // Throws ClassCastException if the application is not a MyApplication.
        appContainer = (application as MyApplication).getAppContainer()
        postsLiveData.setValue(null)
    }

    fun loadLatestPosts() {
        val builder = f0_2.c_2.a_2()
        builder.d = true
        builder.b = 10
        // Page settings are fixed at 10 and 30 here, unlike the module-driven sizes in the other
        // post view models.
        builder.b(30)
        val database = appContainer.database as AppDatabase
        val dataSourceFactory = database.latestPostsDao().getLatestPosts()
        val pagingConfig = builder.a()
        // Default fetch dispatcher; the view model's own executor is used instead
        q5_2.a(o.c_2.e)
        val executor = executorProvider.executor
        val mainExecutor = q5_2.a(executor)
        val boundaryCallback = t0_2(
            mainExecutor,
            s3.g(
                mainExecutor,
                dataSourceFactory
            )
        )
        val pagedList = v_2(
            r0_2.a,
            pagingConfig,
            null,
            boundaryCallback,
            q5_2.a(o.c_2.d),
            mainExecutor
        )
        // Forwards each value the paged list produces into postsLiveData, so observers get updates
        // without reattaching.
        postsLiveData.addSource(pagedList) { postsLiveData.setValue(it) }
    }


}
