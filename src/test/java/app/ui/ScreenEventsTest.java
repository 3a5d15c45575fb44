package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.*;
import android.widget.*;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.db.EntryDao;
import com.zambianmusicc.app.ui.activities.*;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Collections;

import app.ui.click.*;
import browse.OverlayFragment;
import entity.EntryEntity;
import player.PanelFragment;
import settings.*;
import textfield.PasswordToggleDelegate;

/** Settings events and small UI: password eye, panels, back, exit, long press. */
@RunWith(RobolectricTestRunner.class)
public class ScreenEventsTest {
    private MyMainActivity main;

    private SettingsFragment settings() {
        main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        SettingsFragment f = new SettingsFragment();
        main.getFragmentManager().beginTransaction().replace(R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void toolbarTapScrollsTheListToTop() {
        SettingsFragment f = settings();
        f.adapter.show(Collections.nCopies(30, "row"));
        f.recyclerView.setSelection(20);
        assertEquals(20, f.recyclerView.getSelectedItemPosition());
        main.findViewById(R.id.title).performClick();
        assertEquals(0, f.recyclerView.getSelectedItemPosition());
    }

    /** A close with nothing waiting does nothing. */
    @Test
    public void interstitialCloseContinuesWhatWaitedForIt() {
        SettingsFragment f = settings();
        EntryDetailActivity entry = Robolectric.buildActivity(EntryDetailActivity.class).setup().get();
        Host.set("on_interstitial_ad_closed", true);
        Host.idle(50);
        assertFalse(entry.isFinishing() || Host.prefs().getBoolean("is_pending_after_ad", false));
        f.pendingArgs = new Bundle();
        f.pendingArgs.putString("title", "Font");
        entry.continueAfterAd = true;
        Host.set("on_interstitial_ad_closed", false);
        assertTrue(Host.prefs().getBoolean("is_pending_after_ad", false));
        Host.idle(50);
        assertTrue(entry.isFinishing());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content) instanceof SettingDetailFragment);
    }

    @Test
    public void globalRefreshAndFontSizeRedrawTheEntry() throws Exception {
        EntryDao dao = lists.Screens.database(RuntimeEnvironment.getApplication()).entryDao();
        EntryEntity e = new EntryEntity();
        e.title = "Song";
        dao.insertAll(Collections.singletonList(e));
        Bundle args = new Bundle();
        args.putInt("entry_id", e.id);
        EntryDetailActivity a = Robolectric.buildActivity(EntryDetailActivity.class, new Intent().putExtra("i_bundle", args)).setup().get();
        TextView text = (TextView) ((ViewGroup) a.getFragmentManager().findFragmentById(R.id.content).getView()).getChildAt(0);
        Host.until(() -> text.getText().toString().startsWith("Song\n"));
        e.title = "Song 2";
        dao.update(e);
        Host.set("global_refresh", true);
        Host.until(() -> text.getText().toString().startsWith("Song 2"));
        Host.prefs().edit().putString("entry_detail_font_size", "22").commit();
        Host.until(() -> text.getTextSize() == 22f);
    }

    @Test
    public void passwordEyeShowsAndMasksKeepingTheCaret() {
        Activity a = Host.activity();
        EditText field = new EditText(a);
        ImageView eye = new ImageView(a);
        field.setText("secret");
        new PasswordToggleDelegate(field, eye);
        field.setSelection(3);
        eye.performClick();
        assertTrue(field.getTransformationMethod() == null && eye.isActivated());
        eye.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod && !eye.isActivated());
        assertEquals(3, field.getSelectionEnd());
    }

    /** A panel not made yet ignores the click. */
    @Test
    public void panelsToggle() {
        ViewGroup root = (ViewGroup) Host.show(new PanelFragment(), null).getView();
        root.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
        root.getChildAt(0).performClick();
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        OverlayFragment overlay = Host.show(new OverlayFragment(), null);
        overlay.getView().performClick();
        assertEquals(View.VISIBLE, overlay.panel.view.getVisibility());
        new ReportClickHandler(new PanelFragment(), 5).onClick(null);
    }

    @Test
    public void backExitAndLongPress() {
        NoneActivity none = Robolectric.buildActivity(NoneActivity.class).setup().get();
        none.findViewById(R.id.title).performClick();
        assertTrue(none.isFinishing());
        none = Robolectric.buildActivity(NoneActivity.class).setup().get();
        none.findViewById(android.R.id.content).performClick();
        assertTrue(none.isFinishing());
        Host.prefs().edit().putBoolean("is_temporary_hide_ad", true).putBoolean("is_youtube_searching3", true)
                .putBoolean("intro", true).commit();
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        main.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
        assertEquals("[intro]", Host.prefs().getAll().keySet().toString());
        View web = Robolectric.buildActivity(PostDetailActivity.class).setup().get().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));
    }
}
