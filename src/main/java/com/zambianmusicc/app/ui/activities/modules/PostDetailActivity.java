package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.ui.DetailActivity;

import com.zambianmusicc.app.R;
import androidx.activity.ActionRunnable;

/**
 * A module post that is not audio or video: its content (or its page, cleaned of ads) in the web
 * view. The menu's save item adds it to the saved posts (g kind 21).
 */
public final class PostDetailActivity extends DetailActivity {
    static final int MENU_SAVE = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showPost();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, R.string.save);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            executor.execute(new ActionRunnable(this, 21));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
