package app.viewmodel;

import he.RelatedPostItem;
import s3.f0_2;

/**
 * Edge callback of the related-posts list. The related screen asks for pages itself
 * (refreshRelatedPosts / loadMoreRelatedPosts), so reaching an edge needs no action here.
 */
public final class RelatedPostsBoundaryCallback extends f0_2.BoundaryCallback<RelatedPostItem> {
}
