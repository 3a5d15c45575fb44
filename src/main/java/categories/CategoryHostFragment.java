/*
 * Turns on BaseFragment's header. After the base setup, it binds a CategoryItemsAdapter to the
 * list, fills it with the paged latest posts for the "title" argument, and hands the work infos
 * tagged "latest_posts_work" to CallbackDispatcher kind 19.
 */
package categories;

import android.os.Bundle;
import android.view.View;

import app.callbacks2.CallbackDispatcher;
import base.BaseFragment;
import categoryadapters.CategoryItemsAdapter;
import lists.Screens;
import androidx.work.WorkManager;

/** A category's latest posts under it ("title"); its loading indicator follows their work. */
public final class CategoryHostFragment extends BaseFragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;

    @Override
    public boolean isHeaderVisible() {
        // With this true, the header shows the argument's content, or its title when the content
        // is empty.
        return true;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        // This comes first so that the header and the expand icon are set up before the list is
        // bound.
        super.Z(savedInstanceState, view);
        CategoryItemsAdapter posts = new CategoryItemsAdapter();
        setAdapter(posts);
        // requireArguments throws when the fragment has no arguments, and a missing "title"
        // reaches the query as null.
        Screens.paged(Screens.database(requireContext()).latestPostsDao().getCategoryPosts(requireArguments().getString("title"))).observe(getViewLifecycleOwner(), posts.d::e);
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData("latest_posts_work").observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 19));
    }
}
