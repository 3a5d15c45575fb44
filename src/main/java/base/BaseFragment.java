package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.view.ExpandableTextView;

import app.ui.click.ToggleClickHandler;

/**
 * Base of the app's post list screens: an optional header with the post's expandable description,
 * the ad slots, the list, a loading indicator and a "load more" button.
 */
public class BaseFragment extends Fragment {
    public ExpandableTextView descriptionView;
    public View expandIcon;
    public RecyclerView recyclerView;
    public View loadingView;
    public RelativeLayout loadMoreButton;
    /** Whether leaving an opened post should return to the home screen (from the arguments). */
    public boolean isGoHome;

    /** Whether the screen shows the post header above its list. */
    public boolean isHeaderVisible() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        descriptionView = new ExpandableTextView(context);
        header.addView(descriptionView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.arrow_down_float);
        expandIcon = icon;
        header.addView(icon);
        header.setVisibility(isHeaderVisible() ? View.VISIBLE : View.GONE);
        root.addView(header);

        RelativeLayout nativeSlot = new RelativeLayout(context);
        nativeSlot.setId(R.id.nativeAdPlaceholder);
        nativeSlot.setVisibility(View.GONE);
        root.addView(nativeSlot);
        FrameLayout rectSlot = new FrameLayout(context);
        rectSlot.setId(R.id.bannerRectPlaceholder);
        rectSlot.setVisibility(View.GONE);
        FrameLayout rectangle = new FrameLayout(context);
        rectangle.setId(R.id.bannerLayoutRectangle);
        rectSlot.addView(rectangle);
        root.addView(rectSlot);

        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        loadingView = progress;
        root.addView(progress);

        recyclerView = new RecyclerView(context);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        loadMoreButton = new RelativeLayout(context);
        loadMoreButton.setId(R.id.loadMoreButton);
        TextView label = new TextView(context);
        label.setText(R.string.load_more);
        label.setPadding(24, 16, 24, 16);
        loadMoreButton.addView(label);
        root.addView(loadMoreButton);
        return root;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Bundle args = getArguments();
        isGoHome = args != null && args.getBoolean("is_go_home", false);
        if (args != null && descriptionView != null) {
            String content = args.getString("content", "");
            descriptionView.setText(TextUtils.isEmpty(content) ? args.getString("title", "") : content);
        }
        if (expandIcon != null) {
            expandIcon.setOnClickListener(new ToggleClickHandler(this, 4));
        }
    }

    /** Shows the loading indicator and hides the load-more button while a load runs. */
    public void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        if (loadMoreButton != null) loadMoreButton.setVisibility(View.GONE);
    }

    /** Hides the loading indicator and offers loading more again. */
    public void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (loadMoreButton != null) loadMoreButton.setVisibility(View.VISIBLE);
    }

    /** Shows adapter's rows in the list. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (recyclerView != null) recyclerView.setAdapter(adapter);
    }

    /** A post can play in the player dialog when it carries a stream or a link. */
    public boolean canShowPlayerDialog(Bundle bundle) {
        return !TextUtils.isEmpty(bundle.getString("stream_data")) || !TextUtils.isEmpty(bundle.getString("b_url"));
    }

    /** Opens a post screen; the post's bundle travels in the intent. */
    public void startPostActivity(Activity activity, Intent intent, Bundle bundle) {
        if (!intent.hasExtra("i_bundle")) {
            intent.putExtra("i_bundle", bundle);
        }
        activity.startActivity(intent);
    }
}
