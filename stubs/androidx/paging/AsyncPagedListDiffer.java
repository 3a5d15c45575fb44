// Stands in for AndroidX paging's AsyncPagedListDiffer: holds the paged list an adapter shows;
// e(list) submits a new one, and rows appended to it redraw the adapter.
package androidx.paging;

import androidx.recyclerview.widget.RecyclerView;


public final class AsyncPagedListDiffer<T> {
    private final RecyclerView.Adapter<?> adapter;
    private PagedList<T> list;
    private final PagedList.Callback onInserted;

    public AsyncPagedListDiffer(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        this.onInserted = (position, count) -> adapter.notifyItemRangeInserted(position, count);
    }

    /** Shows newList in place of the current one (submitList). */
    public void e(PagedList<T> newList) {
        if (newList == list) return;
        if (list != null) list.removeCallback(onInserted);
        list = newList;
        if (newList != null) newList.addCallback(onInserted);
        adapter.notifyDataSetChanged();
    }

    /** The row at position, loading more rows when it is near the end. */
    public T getItem(int position) {
        if (list == null) throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
        list.loadAround(position);
        return list.get(position);
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public PagedList<T> getCurrentList() {
        return list;
    }
}
