package mubdata;

import model.PostData;

/** A saved mub (music) post. */
public final class MubPostEntity extends PostData {
}
