package app.viewmodel;

import android.os.Bundle;

import he.MubPostItem;
import androidx.paging.PagedList;

/**
 * Fetches more module posts at the paged list's edges: an empty list asks for the first page, and
 * reaching the last row asks for the next one.
 */
public final class ModulePostsBoundaryCallback extends PagedList.BoundaryCallback<MubPostItem> {
    private final ModulePostsViewModel viewModel;
    private final Bundle arguments;

    public ModulePostsBoundaryCallback(ModulePostsViewModel viewModel, Bundle arguments) {
        this.viewModel = viewModel;
        this.arguments = arguments;
    }

    @Override
    public void onZeroItemsLoaded() {
        viewModel.refreshModulePosts(arguments);
    }

    @Override
    public void onItemAtEndLoaded(MubPostItem itemAtEnd) {
        viewModel.loadMoreModulePosts(arguments);
    }
}
