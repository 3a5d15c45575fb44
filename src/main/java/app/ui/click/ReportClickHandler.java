/*
 * Dispatches clicks by kind to a text-track reset in PlayerControlView, an ad view delegate, app
 * exit, a main-screen action, report sharing, panel toggling, a click counter and chart reloading.
 * As in the sibling handlers, target must match the type its kind casts to, and every kind above 6
 * reaches the ChartsFragment branch.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import base.BaseActivity;

import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.zambianmusicc.app.ui.activities.MyMainActivity;

import home.ChartsFragment;

import media.Player;

import model.ShareTarget;

import playback.PlaybackPanel;

import player.PanelFragment;
import player.PlayerDialog;

import share.ShareSheet;

import util.ActivityUtils2;
import util.NotifyUtils;
import androidx.media3.ui.PlayerControlView;

public final class ReportClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;


    public ReportClickHandler(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){

            case 0:
            {
                // Reaches the enclosing PlayerControlView through the adapter's outer reference
                // this$0$, then the Player held in its h0; without a player the click does
                // nothing.
                PlayerControlView c = ((PlayerControlView.TextTrackSelectionAdapter) target).this$0$;
                final Player p = c.h0;
                if (p != null) {
                    // Command 29 sets track selection parameters; track type 3 is text
                    if (p.isCommandAvailable(29)) {
                        // Clears every text-type override and resets text selection in one rebuilt
                        // parameter set; dismiss on k runs only when the command was available,
                        // otherwise nothing changes.
                        p.setTrackSelectionParameters(p.getTrackSelectionParameters().buildUpon().clearOverridesOfType(3).resetTextSelection().build());
                        c.k.dismiss();
                    }
                }
            }break;

            case 1:
            {
                SmaatoSdkViewDelegate c = (SmaatoSdkViewDelegate) target;
                SmaatoSdkViewDelegate.b(c,v);
            }break;

            case 2:
            {
                final Activity a = (BaseActivity) target;
                try {
                    a.finishAffinity();
                } catch (Exception e) {
                    // Ignored; the exit handling below still runs
                }
                // onAppExit runs whether or not finishAffinity threw, and receives the same
                // activity.
                NotifyUtils.onAppExit(a);
            }break;

            case 3:
            {
                final MyMainActivity m = (MyMainActivity) target;
                ActivityUtils2.handleMainAction(m);
            }break;

            case 4:
            {
                final ShareSheet s = (ShareSheet) target;
                // Resolves to the REPORT constant itself; the share runs first and the dialog, if
                // any, is dismissed afterwards.
                final ShareTarget t = ShareTarget.valueOf(ShareTarget.REPORT.name());
                s.performShare(s.requireActivity(), s.shareContent, t);
                final Dialog d = s.shareDialog;
                if (d != null){
                    d.dismiss();
                }
            }break;

            case 5:
            {
                // A null panel makes the click a no-op.
                final PlaybackPanel s = ((PanelFragment) target).panel;
                if (s != null) {
                    s.toggle();
                }
            }break;

            case 6:
            {
                final PlayerDialog p = (PlayerDialog) target;
                // Only counts the click; nothing else changes here, so the meaning of the count is
                // up to whatever reads clickCount.
                p.clickCount += 1;
            }break;

            default:
            {
                final ChartsFragment w = (ChartsFragment) target;
                w.reload();
            }break;
        }
    }
}
