package muvviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.work.Data;

import com.zambianmusicc.app.service.modules.muv.MuvPostSearchWebWorker;

import java.util.HashMap;

import t4.c_2;
import t4.i_2;
import u4.a0_2;

/** View model of the muv search: runs the post search for a query under the tag "muv_search_work". */
public final class MuvSearchViewModel extends AndroidViewModel {
    public final a0_2 workManager;
    public String searchQuery;

    public MuvSearchViewModel(Application application) {
        super(application);
        workManager = a0_2.h(application.getApplicationContext());
    }

    /** Searches for query, replacing a search still pending. */
    public void search(String query) {
        searchQuery = query;
        HashMap<String, Object> input = new HashMap<>();
        input.put("search_query", query);
        i_2.a_2 builder = new i_2.a_2(MuvPostSearchWebWorker.class);
        builder.b.e = new Data(input);
        workManager.a("name_muv_search_work", c_2.REPLACE, builder.a("muv_search_work").b()).p();
    }
}
