package playback;

import android.view.View;

/** The player's collapsible panel (description and controls) that a header click opens and closes. */
public final class PlaybackPanel {
    public final View view;

    public PlaybackPanel(View view) {
        this.view = view;
    }

    /** Shows the panel when hidden and hides it when shown. */
    public void toggle() {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
