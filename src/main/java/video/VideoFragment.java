package video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.ActionDispatcher;
import data.Resource;
import model.PostData;
import refresh.RefreshFragment;
import resultsadapter.ResultsLoader;

/** The saved video posts; a pull reads them again and the loader shows them (ActionDispatcher kind 15). */
public final class VideoFragment extends RefreshFragment {
    public ResultsLoader loader;
    public final r_2<Resource> results = new r_2<>();

    @Override
    protected View createContentView(Context context) {
        loader = new ResultsLoader();
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(loader);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        results.observe(D(), new ActionDispatcher(this, 15));
        reloadData();
    }

    @Override
    public void reloadData() {
        final AppDatabase database = ((MyApplication) e0().getApplicationContext()).getAppContainer().database;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PostData> videos = new ArrayList<>();
                for (PostData post : database.postDao().getAll()) {
                    if ("video".equalsIgnoreCase(post.format)) {
                        videos.add(post);
                    }
                }
                results.h(new Resource<>(videos));
            }
        }).start();
        swipeRefreshLayout.setRefreshing(false);
    }
}
