/*
 * Builds the panel's views in code from the fragment arguments "title" and "content"; the content
 * view starts hidden and is wrapped in the public panel field, whose toggle flips it between GONE
 * and VISIBLE.
 */
package player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.click.ReportClickHandler;
import playback.PlaybackPanel;

/** The player's post panel: the title, and the post text below it that a tap on the title opens or closes. */
public final class PanelFragment extends Fragment {
    public PlaybackPanel panel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // With no arguments an empty Bundle is read, so both texts fall back to empty strings.
        Bundle post = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(post.getString("title", ""));
        title.setOnClickListener(new ReportClickHandler(this, 5));
        root.addView(title);
        TextView content = new TextView(context);
        content.setText(post.getString("content", ""));
        // Hidden at first, so the first toggle shows it.
        content.setVisibility(View.GONE);
        root.addView(content);
        panel = new PlaybackPanel(content);
        return root;
    }
}
