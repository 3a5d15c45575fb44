// Stands in for AndroidX paging's PagedListAdapter: a RecyclerView adapter whose rows are the
// paged list in its differ d (d.e(list) submits one); getItem loads more near the end.
package androidx.paging;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The differ holding the shown list. */
    public final AsyncPagedListDiffer<T> d = new AsyncPagedListDiffer<>(this);

    @Override
    public T getItem(int position) {
        return d.getItem(position);
    }

    @Override
    public int getItemCount() {
        return d.getItemCount();
    }
}
