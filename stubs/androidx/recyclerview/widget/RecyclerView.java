// Stands in for AndroidX's RecyclerView: a framework GridView (one column unless set otherwise)
// showing an Adapter's rows through view holders; f0(position) scrolls to a row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {

    public RecyclerView(Context context) {
        super(context);
        setNumColumns(1);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(1);
    }

    /** Scrolls so that the row at position shows (scrollToPosition). */
    public void f0(int position) {
        setSelection(position);
    }

    /** Holds one row's view (and whatever views a subclass looks up in it). */
    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The row this holder was last bound to. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /**
     * The rows a RecyclerView shows: a subclass creates holders by view type and binds rows to them;
     * the notify calls redraw the list.
     */
    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
        // The holder of each row view this adapter made.
        private final java.util.WeakHashMap<View, VH> holders = new java.util.WeakHashMap<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        /** The number of rows. */
        public int f() {
            return getItemCount();
        }

        @Override
        public final int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // View types may be any int, so the list recycles all rows together and a row whose
        // holder has another type gets a new holder.
        @Override
        public final int getViewTypeCount() {
            return 1;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            VH holder = null;
            if (convertView != null) {
                VH known = holders.get(convertView);
                if (known != null && known.viewType == type) holder = known;
            }
            if (holder == null) {
                holder = onCreateViewHolder(parent, type);
                holder.viewType = type;
                holders.put(holder.itemView, holder);
            }
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder.itemView;
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            notifyDataSetChanged();
        }
    }
}
