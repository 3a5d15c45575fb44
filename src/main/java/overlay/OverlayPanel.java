package overlay;

import android.view.View;

/** A panel laid over a screen that a header click opens and closes. */
public final class OverlayPanel {
    public final View view;

    public OverlayPanel(View view) {
        this.view = view;
    }

    /** Shows the panel when hidden and hides it when shown. */
    public void toggle() {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
