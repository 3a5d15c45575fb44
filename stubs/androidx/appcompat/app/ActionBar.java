// Stands in for AppCompat's ActionBar: the setters the screens call, passed on to the
// framework action bar of the activity.
package androidx.appcompat.app;

public final class ActionBar {
    public final android.app.ActionBar a;

    public ActionBar(android.app.ActionBar bar) {
        this.a = bar;
    }

    /** Shows the home icon as an "up" arrow. */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        a.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Makes the home icon clickable. */
    public void setHomeButtonEnabled(boolean enabled) {
        a.setHomeButtonEnabled(enabled);
    }

    /** Shows the title. */
    public void setDisplayShowTitleEnabled(boolean enabled) {
        a.setDisplayShowTitleEnabled(enabled);
    }

    /** Sets the title text. */
    public void setTitle(CharSequence title) {
        a.setTitle(title);
    }
}
