package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.click.ToggleClickHandler;

/** Eye icon beside a password field: a click masks or reveals the text (ToggleClickHandler kind 1). */
public final class PasswordToggleDelegate {
    public final EditText editText;
    public final ImageView icon;

    public PasswordToggleDelegate(EditText editText, ImageView icon) {
        this.editText = editText;
        this.icon = icon;
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        icon.setOnClickListener(new ToggleClickHandler(this, 1));
        refreshIconState();
    }

    /** The icon is activated while the text is shown and not while it is masked. */
    public void refreshIconState() {
        icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
