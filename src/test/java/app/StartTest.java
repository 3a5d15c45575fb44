/*
 * One Robolectric test starts the app through TestSteps, waits until the home list holds three
 * rows, and prints the text of every visible TextView in the window, depth first.
 */
package app;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.BaseListFragment;
import com.zambianmusicc.app.ui.activities.MyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start example: the app on the server stand-in, from the launcher to the main screen, printed here. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheMainScreenWithFetchedPosts() throws Exception {
        MyMainActivity main = TestSteps.start();
        BaseListFragment home = TestSteps.shown(main);
        // The printout waits for exactly three child views in the list, so it runs only once the
        // served posts are shown.
        assertTrue(TestSteps.until(() -> home.recyclerView.getChildCount() == 3));
        StringBuilder shown = new StringBuilder();
        print(main.getWindow().getDecorView(), shown);
        System.out.println("Main screen shows:" + shown);
    }

    private static void print(View view, StringBuilder out) {
        // Hidden TextViews are skipped, so only text a user would see is printed, each on its own
        // indented line.
        if (view instanceof TextView && view.isShown()) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are walked in order, so the text appears in the same order as the view
            // tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
