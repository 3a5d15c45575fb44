package base;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's plain screens (the main screen and the screens that host ads). It adds the
 * toolbar "up" arrow: selecting home closes the screen like the back key.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
