// Stands in for AppCompat's ActionBar: the minified setters the screens call, passed on to the
// framework action bar of the activity.
package androidx.appcompat.app;

public final class ActionBar {
    public final android.app.ActionBar a;

    public ActionBar(android.app.ActionBar bar) {
        this.a = bar;
    }

    /** Shows the home icon as an "up" arrow (setDisplayHomeAsUpEnabled). */
    public void m(boolean enabled) {
        a.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Makes the home icon clickable (setHomeButtonEnabled). */
    public void n(boolean enabled) {
        a.setHomeButtonEnabled(enabled);
    }

    /** Shows the title (setDisplayShowTitleEnabled). */
    public void p(boolean enabled) {
        a.setDisplayShowTitleEnabled(enabled);
    }

    /** Sets the title text (setTitle). */
    public void s(CharSequence title) {
        a.setTitle(title);
    }
}
