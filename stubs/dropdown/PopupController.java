// Stands in for Material's dropdown end-icon delegate: follows whether the AutoCompleteTextView's
// popup shows (popupShowing) and marks the field activated while it does.
package dropdown;

import android.widget.AutoCompleteTextView;

public final class PopupController {
    public final AutoCompleteTextView autoCompleteView;
    /** Whether the popup showed at the last check. */
    public boolean popupShowing;

    public PopupController(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    /** Shows the popup state on the field. */
    public void updatePopupState(boolean showing) {
        autoCompleteView.setActivated(showing);
    }
}
