package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

import model.PostData;
import models.PostItem;
import androidx.paging.PagedList;

/** Rows of the app's post lists: a post's title and date; a tap opens it, "more" opens its menu. */
public class RelatedPostAdapter extends RecyclerView.Adapter<RelatedPostAdapter.PostRow> {
    /** Told which row was tapped (by position in posts). */
    public interface OnPostClickListener {
        void onPostClick(int position);

        void onPostMoreClick(int position);
    }

    public final OnPostClickListener listener;
    /** The posts shown, read as PostItem whatever post rows the paged list holds. */
    public List<PostItem> posts = Collections.emptyList();
    /** Takes each paged list delivered to the screen. */
    public final Pages d = new Pages();
    // The paged list shown, when the rows came as one.
    private PagedList<?> paged;
    private final PagedList.Callback appended = new PagedList.Callback() {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }
    };

    /** context is the screen's; rows are made with their list's own context. */
    public RelatedPostAdapter(Context context, OnPostClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public PostRow onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(24, 16, 24, 16);
        TextView title = new TextView(parent.getContext());
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView more = new TextView(parent.getContext());
        more.setText("⋮");
        more.setPadding(24, 0, 0, 0);
        row.addView(more);
        return new PostRow(row, title, more);
    }

    @Override
    public void onBindViewHolder(final PostRow holder, int position) {
        PostItem post = posts.get(position);
        // A paged list loads its next page when a row near its end is shown.
        if (paged != null) {
            paged.loadAround(position);
        }
        holder.title.setText(post.date == null || post.date.isEmpty() ? post.title : post.title + "\n" + post.date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPostClick(holder.getAdapterPosition());
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPostMoreClick(holder.getAdapterPosition());
            }
        });
    }

    /** One post row. */
    public static final class PostRow extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView more;

        PostRow(View itemView, TextView title, TextView more) {
            super(itemView);
            this.title = title;
            this.more = more;
        }
    }

    /** Paged-list differ: e shows a newly loaded paged list of post rows. */
    public final class Pages {
        public void e(final List<? extends PostData> list) {
            if (paged != null) {
                paged.removeCallback(appended);
            }
            paged = list instanceof PagedList ? (PagedList<?>) list : null;
            if (paged != null) {
                paged.addCallback(appended);
            }
            posts = list == null ? Collections.<PostItem>emptyList() : new AbstractList<PostItem>() {
                @Override
                public PostItem get(int index) {
                    return asPostItem(list.get(index));
                }

                @Override
                public int size() {
                    return list.size();
                }
            };
            notifyDataSetChanged();
        }
    }

    // The related lists page rows of their own table types; the screens read every row as a PostItem.
    static PostItem asPostItem(PostData row) {
        if (row instanceof PostItem) {
            return (PostItem) row;
        }
        PostItem item = new PostItem();
        item.id = row.id;
        item.moduleId = row.moduleId;
        item.relatedTo = row.relatedTo;
        item.postId = row.postId;
        item.module = row.module;
        item.modulePlayer = row.modulePlayer;
        item.title = row.title;
        item.duration = row.duration;
        item.date = row.date;
        item.dateMillis = row.dateMillis;
        item.content = row.content;
        item.format = row.format;
        item.poster = row.poster;
        item.thumb = row.thumb;
        item.thumbFull = row.thumbFull;
        item.streamData = row.streamData;
        item.url = row.url;
        item.categories = row.categories;
        item.tags = row.tags;
        item.badge1 = row.badge1;
        item.badge2 = row.badge2;
        item.badge3 = row.badge3;
        item.savedAt = row.savedAt;
        return item;
    }
}
