/*
 * Robolectric tests that start the app on the local server through TestSteps, open the Posts
 * section, and rebuild each started player screen from the Intent it was launched with. open()
 * taps a title, takes the next started Intent and builds that exact class with setup(), so each
 * test then works on a real player instance. click() searches a given view root because
 * TestSteps.shows searches only the activity's own window, so dialogs and popups need their own
 * decor view. The tests check the player class, saving, background work, the database, track
 * choices and the share intents.
 */
package app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.ExoPlayerActivity;
import com.zambianmusicc.app.ui.activities.modules.mav.MavPlayerExoActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The in-app players, opened from the Posts section and the related list. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /** The main screen showing its Posts section. */
    static Activity posts() throws Exception {
        // start() returns only once the main screen is built and the remote settings match the
        // served config, so the Posts tab exists to be tapped.
        Activity main = TestSteps.start();
        TestSteps.tap(main, "Posts");
        return main;
    }

    /** Taps the post of that title and returns the screen it opens. */
    static ActivityController<? extends Activity> open(Activity main, String title) throws Exception {
        TestSteps.tap(main, title);
        Intent next = TestSteps.next();
        // The class comes from the Intent's component name, so any screen the tap starts is built;
        // asSubclass throws ClassCastException if that class is not an Activity, and setup()
        // drives it through create, start and resume.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }

    /** Clicks the view under root (another window's: a dialog's, a popup's) that shows this text. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Unlike TestSteps.shows, the views are neither filtered by visibility nor matched
        // exactly, and get(0) throws IndexOutOfBoundsException when nothing shows the text.
        found.get(0).performClick();
        // Runs the main looper so the work the click posts has happened before the caller checks
        // anything.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void eachModulesPostOpensItsPlayerWhichSavesIt() throws Exception {
        Activity main = posts();
        // The class check relies on each title's first three letters naming its module: "MAV clip"
        // gives "MAV" + "PLAYEREXOACTIVITY", which equals MavPlayerExoActivity upper-cased.
        for (String title : new String[] {"MAV clip", "MIC song", "MUB tune", "MUV film"}) {
            Activity player = open(main, title).get();
            assertEquals(title.substring(0, 3) + "PLAYEREXOACTIVITY", player.getClass().getSimpleName().toUpperCase());
            TestSteps.tap(player, "Save");
            // until gives up after 400 rounds of 25 ms and returns false, which fails the
            // assertion when "Saved" never appears.
            assertTrue(TestSteps.until(() -> TestSteps.shows(player, "Saved") != null));
        }
        // the MIC post saved is fetched again with its details
        assertTrue(TestSteps.until(() -> TestSteps.work("mic_post_saved_work").get(0).state.isFinished()));
        // Read straight from the app container's database; it must run after the wait above so the
        // stored row for "c1" already holds the fetched content.
        assertEquals("Lyrics", ((MyApplication) RuntimeEnvironment.getApplication()).getAppContainer().database.postDao().findByPostId("c1").content);
        // a MAV post of the related list opens its player through the player dialog
        TestSteps.tap(main, "Home");
        Activity video = open(main, "Sunset video").get();
        assertTrue(TestSteps.until(() -> TestSteps.shows(video, "MAV clip") != null));
        ((View) TestSteps.shows(video, "MAV clip").getParent()).performClick(); // its row
        // A click posts its work, so the test waits for the dialog to exist before reading its
        // window.
        assertTrue(TestSteps.until(() -> ShadowDialog.getLatestDialog() != null));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Watch");
        // A one-element array lets the lambda store the Intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = {null};
        // Each next() call takes an Intent off the queue of started activities, so the loop stops
        // at the first one and keeps it.
        assertTrue(TestSteps.until(() -> (next[0] = TestSteps.next()) != null));
        assertEquals(MavPlayerExoActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void thePlayerLoadsThePostAndPlays() throws Exception {
        // The controller is kept so the test can drive pause, stop and destroy in lifecycle order.
        ActivityController<? extends Activity> player = open(posts(), "MAV clip");
        assertTrue(TestSteps.until(() -> TestSteps.shows(player.get(), "Playing") != null));
        player.pause().stop().destroy();
        // Called only so that it idles the main looper; the Intent it returns is ignored.
        TestSteps.next(); // the released source's last events run
    }

    @Test
    public void theTrackDialogNamesTheTracksAndSetsTheChoice() throws Exception {
        // Cast so the test can reach the player's track parameters; it throws if "MUV film" opens
        // another class.
        ExoPlayerActivity player = (ExoPlayerActivity) open(posts(), "MUV film").get();
        // with no label and no tag, nothing is fetched as related
        assertTrue(TestSteps.until(() -> TestSteps.work("related_muv_post_refresh_work").stream().anyMatch(w -> w.state.isFinished())));
        // Holds only after the refresh work above has finished, because that work is what would
        // fill the table.
        assertTrue(((MyApplication) RuntimeEnvironment.getApplication()).getAppContainer().database.relatedPostsDao().getAll().isEmpty());
        TestSteps.tap(player, "Tracks");
        assertTrue(TestSteps.until(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, "Unknown"); // a video track of unknown size and bitrate
        click(dialog, "None");
        click(dialog, "OK");
        // The set must be exactly {2}; Collections.singleton compares as a Set, so any extra
        // disabled type or a missing one fails.
        assertEquals(Collections.singleton(2), player.player.exo.parameters.disabledTrackTypes);
    }

    @Test
    public void theControlMenusOpenTheirListsAndSetTheTracks() throws Exception {
        Activity player = open(posts(), "MUB tune").get();
        // The control view is taken as the first child of the controls container, so a different
        // first child gives a ClassCastException.
        PlayerControlView controls = (PlayerControlView) ((android.view.ViewGroup) player.findViewById(R.id.controls)).getChildAt(0);
        TestSteps.tap(player, "Subtitles");
        // Choices are made inside the content view of controls.k, not through tap, because tap
        // searches only the activity's window.
        click(controls.k.getContentView(), "None");
        assertFalse(controls.k.isShowing());
        TestSteps.tap(player, "Speed");
        // Speed is clicked twice: once in the toolbar and once as the row inside the opened list,
        // before Normal is picked.
        click(controls.k.getContentView(), "Speed");
        click(controls.k.getContentView(), "Normal");
        TestSteps.tap(player, "Settings");
        click(controls.k.getContentView(), "Audio");
        click(controls.k.getContentView(), "Auto");
        assertFalse(controls.k.isShowing());
    }

    /** A related post's menu shares it: each row of the share sheet sends the post its way and closes the sheet. */
    @Test
    public void aRelatedPostIsSharedEachWay() throws Exception {
        Activity player = open(TestSteps.start(), "Sunset video").get();
        // rows and sent pair up by index; a null entry means that row is checked through the
        // clipboard rather than through an Intent.
        String[] rows = {"Telegram", "Facebook", "Message", "Copy link", "Report"};
        String[] sent = {"SEND;", "SEND;", "smsto:", null, "mailto:"};
        for (int row = 0; row < 5; row++) {
            // The vertical-ellipsis glyph is tapped on every round because each row click closes
            // the sheet.
            TestSteps.tap(player, "\u22ee");
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share");
            // The sheet is held before the row is clicked so that isShowing is asked of this
            // dialog and not of a later one.
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            click(sheet.getWindow().getDecorView(), rows[row]);
            assertFalse(sheet.isShowing());
            // next() is taken on every round, including "Copy link", so no started Intent is left
            // queued for the next round.
            Intent chooser = TestSteps.next();
            if (sent[row] == null) {
                assertTrue(player.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().startsWith("MAV clip"));
            } else {
                // The chooser wraps the real share Intent in EXTRA_INTENT; toUri(0) turns it into
                // text in which the title's space appears as %20, hence "MAV%20clip".
                String share = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).toUri(0);
                // The URI itself is the assertion message, so a failure shows what was actually
                // sent.
                assertTrue(share, share.contains(sent[row]) && share.contains("MAV%20clip"));
            }
        }
    }
}
