package refresh;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.R;

import java.util.List;
import java.util.concurrent.Callable;

import adapters.RelatedPostAdapter;
import model.PostData;
import androidx.activity.ActionRunnable;

/**
 * Base of the app's refreshable screens: content inside a pull-to-refresh layout, with an error
 * message (R.id.error_msg), a progress spinner and an offline notice over it. A pull calls
 * onRefresh; reloadData shows what the finished work stored.
 */
public class RefreshFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_POSITION = 0;

    public SwipeRefreshLayout swipeRefreshLayout;
    public View errorView;
    public View progressView;
    public View offlineView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.addView(createContentView(context));
        root.addView(swipeRefreshLayout);
        TextView error = new TextView(context);
        error.setId(R.id.error_msg);
        error.setVisibility(View.GONE);
        errorView = error;
        root.addView(error);
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        progressView = progress;
        root.addView(progress);
        TextView offline = new TextView(context);
        offline.setText(R.string.loading);
        offline.setVisibility(View.GONE);
        offlineView = offline;
        root.addView(offline);
        return root;
    }

    /** The screen's content; a plain list unless a screen has its own. */
    protected View createContentView(Context context) {
        return new RecyclerView(context);
    }

    /** A pull on the content: reloads it. */
    @Override
    public void onRefresh() {
        reloadData();
    }

    /**
     * Shows the screen's data again; screens that load data override this. The indicator stops
     * after 250 ms, as on the other screens, so that a show posted for 150 ms can't outlast it.
     */
    public void reloadData() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postOnAnimationDelayed(new ActionRunnable(this, 27), 250L);
        }
    }

    /** Shows message in the error view, or hides it when message is 0. */
    public void showError(int message) {
        if (errorView == null) {
            return;
        }
        TextView text = (TextView) errorView.findViewById(R.id.error_msg);
        if (message == 0) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(message);
            text.setVisibility(View.VISIBLE);
        }
    }

    /** Reads rows off the main thread, then shows them in adapter while the screen is added. */
    protected final void loadInto(final RelatedPostAdapter adapter, final Callable<? extends List<? extends PostData>> read) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<? extends PostData> rows;
                try {
                    rows = read.call();
                } catch (Exception e) {
                    rows = null;
                }
                final List<? extends PostData> shown = rows;
                android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        adapter.d.e(shown);
                        new ActionRunnable(RefreshFragment.this, 27).run();
                        showError(shown == null ? R.string.error : 0);
                    }
                });
            }
        }).start();
    }
}
