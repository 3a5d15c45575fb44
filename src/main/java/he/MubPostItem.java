package he;

import model.PostData;

/** A row of a module's posts list. */
public final class MubPostItem extends PostData {
}
