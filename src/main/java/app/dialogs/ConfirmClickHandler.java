/*
 * Forwards the click to the track selection dialog's positive listener as a positive-button press,
 * when that listener is set, then calls the dialog's n0 with both flags false.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;

import app.ui.TrackSelectionDialog;

/** OK button of the track selection dialog (kind 2): applies the choice, then dismisses. */
public final class ConfirmClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // kind is never read, so target must be a TrackSelectionDialog or the cast throws
        // ClassCastException.
        TrackSelectionDialog dialog = (TrackSelectionDialog) target;
        if (dialog.positiveListener != null) {
            dialog.positiveListener.onClick(dialog.p0(), DialogInterface.BUTTON_POSITIVE);
        }
        // Runs even when no positive listener is set.
        dialog.n0(false, false);
    }
}
