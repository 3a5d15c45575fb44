package app.viewmodel;

import he.RelatedPostItem;
import androidx.paging.PagedList;

/**
 * Edge callback of the related-posts list. The related screen asks for pages itself
 * (refreshRelatedPosts / loadMoreRelatedPosts), so reaching an edge needs no action here.
 */
public final class RelatedPostsBoundaryCallback extends PagedList.BoundaryCallback<RelatedPostItem> {
}
