// Stands in for AndroidX's FragmentActivity/AppCompatActivity: a framework Activity that hosts
// the app's fragments, pops their back stack on Back and lets a Toolbar act as its action bar.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

public class FragmentActivity extends android.app.Activity {
    // This activity's entry among AppCompat's live delegates (used by the app-locale sync).
    private AppCompatDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = AppCompatDelegate.create(this);
    }

    @Override
    protected void onDestroy() {
        if (delegate != null) AppCompatDelegate.remove(delegate);
        super.onDestroy();
    }

    /** Back returns to the fragments the back stack holds; with none it closes the screen. */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }

    /** Uses the toolbar as the action bar; a window that already has one keeps its own. */
    public void setSupportActionBar(Toolbar toolbar) {
        try {
            setActionBar(toolbar);
        } catch (IllegalStateException windowHasActionBar) {
            // The theme supplies a decor action bar; getSupportActionBar() returns that one.
        }
    }

    /** The action bar, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** The manager the activity's fragments live in. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
