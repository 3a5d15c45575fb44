// Stands in for AndroidX's SwipeRefreshLayout: a FrameLayout around the list whose field c says
// whether a refresh is showing; setRefreshing changes it and setOnRefreshListener's listener is
// told when the user asks for a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    /** True while the refresh indicator shows. */
    public boolean c;
    private OnRefreshListener listener;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshing(boolean refreshing) {
        c = refreshing;
    }

    public boolean isRefreshing() {
        return c;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** What a pull on the list does: shows the indicator and tells the listener. */
    public void requestRefresh() {
        c = true;
        if (listener != null) listener.onRefresh();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
