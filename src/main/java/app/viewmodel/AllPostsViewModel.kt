package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.internal.measurement.q5_2
import com.zambianmusicc.app.MyApplication
import com.zambianmusicc.app.db.AppDatabase
import he.AllPostsItem
import lg.r0_2
import pf.ExecutorHolder
import s3.f0_2
import s3.t0_2
import s3.v_2
import u4.a0_2
import ud.AppContainer

class AllPostsViewModel(application: Application) : AndroidViewModel(application) {

    val executorProvider = ExecutorHolder()
    val workManager: a0_2 = a0_2.h(application.applicationContext)
    /**
     * Throws ClassCastException if the application is not a MyApplication.
     */
    val appContainer: AppContainer = (application as MyApplication).getAppContainer()

    val postsLiveData = MediatorLiveData<f0_2<AllPostsItem>>()

    init {
        postsLiveData.setValue(null)
    }

    fun loadAllPosts() {
        val builder = f0_2.c_2.a_2()
        builder.d = true
        builder.b = 10
        // Page settings are fixed at 10 and 30 here, not taken from module settings.
        builder.b(30)

        val database = appContainer.database as AppDatabase
        val dataSourceFactory = database.allPostsDao().getAllPosts()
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
