package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import androidx.paging.PagedList;

/** Base of the app's list adapters: shows its current rows, one line of text each. */
public class RowsAdapter extends RecyclerView.Adapter<RowsAdapter.Row> {
    /** The rows shown now. */
    public List<?> rows = Collections.emptyList();
    /** Told which row was tapped, when its screen opens rows; else rows don't take taps. */
    public java.util.function.Consumer<Object> onRowClick;
    /** Told which row was long-pressed, when its screen acts on that. */
    public java.util.function.Consumer<Object> onRowLongClick;

    /** Shows these rows; null shows none. */
    public final void show(List<?> newRows) {
        rows = newRows == null ? Collections.emptyList() : newRows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(24, 16, 24, 16);
        return new Row(text);
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        ((TextView) holder.itemView).setText(label(rows.get(position)));
        if (onRowClick != null) holder.itemView.setOnClickListener(v -> onRowClick.accept(rows.get(holder.getAdapterPosition())));
        if (onRowLongClick != null) holder.itemView.setOnLongClickListener(v -> {
            onRowLongClick.accept(rows.get(holder.getAdapterPosition()));
            return true;
        });
        // A paged list loads its next page as its last rows are shown.
        if (rows instanceof PagedList) ((PagedList<?>) rows).loadAround(position);
    }

    /** A row's text: its public title field when it has one, else its string form. */
    static String label(Object row) {
        if (row == null) return "";
        try {
            Object title = row.getClass().getField("title").get(row);
            if (title != null) return title.toString();
        } catch (ReflectiveOperationException ignored) {
        }
        return row.toString();
    }

    /** One row's view. */
    public static final class Row extends RecyclerView.ViewHolder {
        public Row(TextView view) {
            super(view);
        }
    }

    /** Paged-list differ: e shows a newly loaded paged list, and the pages appended to it later. */
    public static final class Pages implements PagedList.Callback {
        private final RowsAdapter adapter;
        private PagedList<?> current;

        public Pages(RowsAdapter adapter) {
            this.adapter = adapter;
        }

        public void e(PagedList<?> list) {
            if (current != null) current.removeCallback(this);
            current = list;
            if (list != null) list.addCallback(this);
            adapter.show(list);
        }

        @Override
        public void onInserted(int position, int count) {
            adapter.notifyItemRangeInserted(position, count);
        }
    }

    /** Result differ: submit shows the rows a load delivered. */
    public static final class Results {
        private final RowsAdapter adapter;

        public Results(RowsAdapter adapter) {
            this.adapter = adapter;
        }

        public void submit(data.Resource<?> result) {
            adapter.show(result.data);
        }
    }
}
