package models;

import model.PostData;

/** A post shown in the related lists (same fields as a post row). */
public final class PostItem extends PostData {
}
