/*
 * Packs an owner object, a row id and a kind code into a Runnable. run() casts the owner to the
 * type its kind expects and does one row-level job with the id. Kind 0 rebuilds the details
 * screen's argument bundle from a stored entry. Kind 1 saves and syncs one entry through the app
 * container. Kind 2 deletes a module post, and every other kind deletes an article.
 */
package app.callbacks;

import app.fragments.FragmentBase;

import android.os.Bundle;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailsActivity;

import java.util.Collections;
import java.util.List;

import app.articles.ArticleDaoHolder;
import ud.AppContainer;
import entity.EntryEntity;
import app.viewmodel.ModulePostsViewModel;

// Runs a database job for the owner selected by kind; failures are ignored.
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Only 0, 1 and 2 have their own cases; any other value, negative
     * ones included, goes to the article delete.
     */
    public final int kind;
    /**
     * Must match kind: EntryDetailsActivity, FragmentBase, ModulePostsViewModel or
     * ArticleDaoHolder. Each cast runs before its try block, so a mismatch throws
     * ClassCastException instead of being ignored.
     */
    public final Object target;
    public final int id;

    public BackgroundTask(int id, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EntryDetailsActivity activity = (EntryDetailsActivity) this.target;
                try {
                    // Finds the entry by id through the application container's database. A
                    // missing row or a null entryBundle leaves the activity's bundle as it was.
                    EntryEntity entryEntity = ((AppDatabase) ((MyApplication) activity.getApplicationContext()).getAppContainer().database).entryDao().findById(this.id);
                    Bundle arguments = activity.entryBundle;
                    if (entryEntity != null && arguments != null) {
                        // Builds a new bundle rather than editing the old one. Category and feed
                        // values are copied over, with empty strings as the title defaults, and
                        // the entry row supplies the id, post id, title, thumbnail and b_url.
                        Bundle arg = new Bundle();
                        arg.putBoolean("is_category", arguments.getBoolean("is_category"));
                        arg.putInt("cat_id", arguments.getInt("cat_id"));
                        arg.putString("cat_title", arguments.getString("cat_title", ""));
                        arg.putInt("feed_id", arguments.getInt("feed_id"));
                        arg.putString("feed_title", arguments.getString("feed_title", ""));
                        arg.putInt("entry_id", entryEntity.id);
                        arg.putString("post_id", entryEntity.postId);
                        arg.putString("title", entryEntity.title);
                        arg.putString("thumb_url", entryEntity.thumbUrl);
                        arg.putString("b_url", entryEntity.bUrl);
                        activity.entryBundle = arg;
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                FragmentBase fragment = (FragmentBase) this.target;
                try {
                    AppContainer appContainer2 = ((MyApplication) fragment.requireActivity().getApplicationContext()).getAppContainer();
                    // Wraps the one entry fetched by id in a list so the list-based save and sync
                    // calls handle only that entry. Saving comes before syncing.
                    List sList = Collections.singletonList(appContainer2.getEntry(this.id));
                    appContainer2.saveEntries(sList);
                    appContainer2.syncEntries(sList);
                    return;
                } catch (Exception ignored2) {
                    return;
                }
            case 2:
                ModulePostsViewModel postsViewModel = (ModulePostsViewModel) this.target;
                // Deletes the module post row with this id; any exception from the lookup or the
                // delete is swallowed.
                try {
                    ((AppDatabase) postsViewModel.appContainer.database).modulePostDao().deleteById(this.id);
                    return;
                } catch (Exception ignored3) {
                    return;
                }
            default:
                ArticleDaoHolder articleHolder = (ArticleDaoHolder) this.target;
                // Article deletes follow the same pattern as the module post branch, through the
                // holder's app container.
                try {
                    ((AppDatabase) articleHolder.appContainer.database).articleDao().deleteById(this.id);
                    return;
                } catch (Exception ignored4) {
                    return;
                }
        }
    }
}
