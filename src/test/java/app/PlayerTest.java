package app;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.ui.TrackSelectionView;

import app.callbacks2.*;
import app.ui.TrackSelectionDialog;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.ExoPlayerActivity;
import com.zambianmusicc.app.ui.activities.modules.mav.MavPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.mic.MicPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.mub.MubPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import java.util.Arrays;
import java.util.Collections;
import media.Timeline;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Exo player screens: saving the post, the player's events and sources, and the track selection dialog. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Test
    public void eachPlayerSavesThePostInItsTable() throws Exception {
        for (Class<? extends ExoPlayerActivity> k : Arrays.asList(MavPlayerExoActivity.class, MicPlayerExoActivity.class, MubPlayerExoActivity.class, MuvPlayerExoActivity.class)) {
            ExoPlayerActivity a = Robolectric.buildActivity(k, TestSteps.post("post_id", k.getName())).setup().get();
            TextView save = (TextView) a.saveView;
            save.performClick();
            assertTrue(k.getName(), TestSteps.until(() -> "Saved".contentEquals(save.getText())));
        }
    }

    @Test
    public void playerEventsReachListeners() {
        StringBuilder got = new StringBuilder();
        class L implements m1.i0_2.c_2, media.Player.EventListener {
            public void S(boolean p) { got.append(" S" + p); }
            public void m0(int w, int h) { got.append(" m" + w + "x" + h); }
            public void X(int r) { got.append(" X" + r); }
            public void onIsPlayingChanged(boolean p) { got.append(" playing" + p); }
            public void onLoadingChanged() { got.append(" loading"); }
            public void onIsLoadingChanged(boolean l) { got.append(" isLoading" + l); }
        }
        L l = new L();
        PlayerState state = new PlayerState();
        state.playbackState = 3;
        state.playWhenReady = state.isLoading = true;
        new BooleanCallback(true).invoke(l);
        new IntPairCallback(640, 360).invoke(l);
        new ResultDispatcher(new c1_2(null, 3, null), 1).invoke(l);
        new PlayerCallbackInvoker(state, 0).invoke(l);
        new PlayerCallbackInvoker(state, 1).invoke(l);
        assertEquals(" Strue m640x360 X1 playingtrue loading isLoadingtrue", got.toString());
    }

    static MediaSourceList.MediaSourceHolder holder(int windows) {
        MediaSourceList.MediaSourceHolder h = new MediaSourceList.MediaSourceHolder(null, false);
        h.mediaSource.timeline = new Timeline() {
            public int getWindowCount() { return windows; }
            public Period getPeriodByUid(Object uid, Period p) { return p; }
        };
        return h;
    }

    @Test
    public void mediaSourceListKeepsWindowOffsets() {
        MediaSourceList list = new MediaSourceList(null, null, null, null);
        MediaSourceList.MediaSourceHolder a = holder(2), b = holder(3), c = holder(1);
        assertEquals(6, list.addMediaSources(0, Arrays.asList(a, b, c), list.shuffleOrder).getWindowCount());
        assertEquals(5, c.firstWindowIndex);
        list.removeMediaSourceRange(0, 1);
        assertEquals(0, b.firstWindowIndex);
        assertEquals(3, c.firstWindowIndex);
        assertEquals(3, (int) list.new EventForwarder(c).resolveMediaPeriodId(0, null).first);
        // adding nothing keeps the list as it is
        assertEquals(4, list.addMediaSources(1, Collections.emptyList(), null).getWindowCount());
    }

    @Test
    public void tracksDialogAppliesTheChoiceToThePlayer() throws Exception {
        ExoPlayerActivity audio = Robolectric.buildActivity(MuvPlayerExoActivity.class, TestSteps.post("format", "audio")).setup().get();
        assertEquals(View.GONE, audio.findViewById(R.id.tracks).getVisibility()); // no track type the dialog offers
        ExoPlayerActivity a = Robolectric.buildActivity(MuvPlayerExoActivity.class, TestSteps.post("format", "video")).setup().get();
        a.findViewById(R.id.tracks).performClick();
        android.app.FragmentManager m = a.getFragmentManager();
        assertTrue(TestSteps.until(() -> m.findFragmentByTag("track_selection_dialog") != null));
        TrackSelectionDialog d = (TrackSelectionDialog) m.findFragmentByTag("track_selection_dialog");
        View v = d.p0().findViewById(R.id.track_selection_dialog_ok_button).getRootView();
        ((ViewGroup) v.findViewById(R.id.exo_track_selection_view)).getChildAt(0).performClick(); // "None"
        v.findViewById(R.id.track_selection_dialog_ok_button).performClick();
        assertEquals(Collections.singleton(2), a.player.exo.parameters.disabledTrackTypes);
        assertFalse(a.dialogShowing);
    }
}
