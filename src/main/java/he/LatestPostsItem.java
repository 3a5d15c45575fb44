package he;

import model.PostData;

/** A row of the latest-posts list. */
public final class LatestPostsItem extends PostData {
}
