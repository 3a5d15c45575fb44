/*
 * Builds a hidden TextView holding the "title" argument, keeps it in an OverlayPanel, and wraps it
 * in a frame from Screens whose clicks go to ShareClickHandler kind 6.
 */
package browse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.click.ShareClickHandler;

import lists.Screens;
import overlay.OverlayPanel;

/** A browse screen with an overlay panel (the item's title) that a click opens and closes. */
public final class OverlayFragment extends Fragment {
    public OverlayPanel panel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        TextView overlay = new TextView(context);
        Bundle args = getArguments();
        // Missing arguments or a missing title leave the overlay empty instead of failing.
        overlay.setText(args != null ? args.getString("title", "") : "");
        overlay.setVisibility(View.GONE);
        panel = new OverlayPanel(overlay);
        View root = Screens.frame(context, overlay);
        // The listener sits on the whole frame, not on the overlay text.
        root.setOnClickListener(new ShareClickHandler(this, 6));
        return root;
    }
}
