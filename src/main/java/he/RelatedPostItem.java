package he;

import model.PostData;

/** A row of the related-posts list. */
public final class RelatedPostItem extends PostData {
}
