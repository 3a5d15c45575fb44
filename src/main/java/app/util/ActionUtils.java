package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.Toast;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.ModuleSearchActivity;

/** Screen actions: exit transition, the search menu item, opening downloads. */
public final class ActionUtils {
    private ActionUtils() {
    }

    /** Fades out the finishing activity. */
    public static void applyExitTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Sets up the search item's SearchView: hint from the item's title; a submit closes it and, on
     * the module search screen, shows that screen's searches for the query.
     */
    public static void setupSearchItem(Activity activity, MenuItem item) {
        if (!(item.getActionView() instanceof SearchView)) {
            return;
        }
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(item.getTitle());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                item.collapseActionView();
                if (activity instanceof ModuleSearchActivity) ((ModuleSearchActivity) activity).search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /** Hands the download URL to an app that can open it (the error is shown when none can). */
    public static void openDownload(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException noApp) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }
}
