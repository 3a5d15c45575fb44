package categoryadapters;

import android.widget.TextView;

import adapters.RowsAdapter;
import model.PostData;

/** Adapter of the category list: rows (a post each) show their category; d takes each paged list. */
public final class CategoryAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);

    @Override
    public void onBindViewHolder(Row holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.itemView).setText(((PostData) rows.get(position)).categories);
    }
}
