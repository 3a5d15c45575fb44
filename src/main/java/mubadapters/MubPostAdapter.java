package mubadapters;

import android.content.Context;

import adapters.RelatedPostAdapter;

/** Rows of the paged mub posts screen; d takes each paged list of posts. */
public final class MubPostAdapter extends RelatedPostAdapter {
    public MubPostAdapter(Context context, OnPostClickListener listener) {
        super(context, listener);
    }
}
