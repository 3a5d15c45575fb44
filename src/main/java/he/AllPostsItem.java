package he;

import model.PostData;

/** A row of the all-posts list. */
public final class AllPostsItem extends PostData {
}
