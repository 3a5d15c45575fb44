/*
 * Dispatches clicks by kind to an audio-track reset in PlayerControlView, password visibility
 * toggling, back navigation, message sharing, description expand or collapse, and library or
 * related-detail reloading. Each branch casts target to its own type, and every kind above 5 calls
 * load(true) on a RelatedDetailFragment.
 */
package app.ui.click;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.NoneActivity;
import com.zambianmusicc.app.ui.view.ExpandableTextView;

import library.LibraryFragment;

import media.Player;

import model.ShareTarget;

import base.BaseFragment;

import related.RelatedDetailFragment;

import share.ShareSheet;

import textfield.PasswordToggleDelegate;
import androidx.media3.ui.PlayerControlView;

public final class ToggleClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;


    public ToggleClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){

            case 0:
            {
                // Reaches the outer PlayerControlView via this$0$ and the Player in its h0;
                // nothing happens without a player or when the command is unavailable.
                PlayerControlView c = ((PlayerControlView.AudioTrackSelectionAdapter) target).this$0$;
                final Player p = c.h0;
                if (p != null) {
                    // Command 29 sets track selection parameters; track type 1 is audio
                    if (p.isCommandAvailable(29)) {
                        // Clears audio overrides and ensures the audio type is not disabled, then
                        // stores the auto-selection string at index 1 of f.e before calling
                        // dismiss on k.
                        p.setTrackSelectionParameters(
                                p.getTrackSelectionParameters()
                                        .buildUpon()
                                        .clearOverridesOfType(1)
                                        .setTrackTypeDisabled(1, false)
                                        .build());
                        String trackName = c.getResources().getString(R.string.exo_track_selection_auto);
                        c.f.e[1] = trackName;
                        c.k.dismiss();
                    }
                }
            }break;

            case 1:
            {
                PasswordToggleDelegate c = (PasswordToggleDelegate) target;
                final TextView t = c.editText;
                if (t != null) {
                    // The cursor end is saved before the transformation swap and put back after
                    // it, skipping -1, which getSelectionEnd returns when there is no selection.
                    final int cursorPosition = t.getSelectionEnd();
                    // Text currently masked by PasswordTransformationMethod is revealed by
                    // removing the method; otherwise masking is applied.
                    final boolean showPassword = c.editText != null && c.editText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (showPassword){
                        c.editText.setTransformationMethod(null);
                    } else {
                        c.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursorPosition >= 0){
                        c.editText.setSelection(cursorPosition);
                    }
                    // Called last, once the new transformation is in place.
                    c.refreshIconState();
                }
            }break;

            case 2:
            {
                final NoneActivity t = (NoneActivity) target;
                t.onBackPressed();
            }break;

            case 3:
            {
                final ShareSheet s = (ShareSheet) target;
                final ShareTarget t = ShareTarget.valueOf(ShareTarget.MESSAGE.name());
                s.performShare(s.requireActivity(), s.shareContent, t);
                final Dialog d = s.shareDialog;
                if (d != null){
                    d.dismiss();
                }
            }break;

            case 4:
            {
                // descriptionView and expandIcon are used without null checks, so both must be set
                // on the fragment before this click.
                final BaseFragment f = (BaseFragment) target;
                final ExpandableTextView w = f.descriptionView;
                // expanded decides the direction: collapsing resets the icon to 0 degrees,
                // expanding turns it to 180.
                if (w.expanded){
                    w.collapse();
                    f.expandIcon.setRotation(0f);
                } else {
                    w.expand();
                    f.expandIcon.setRotation(180f);
                }
            }break;

            case 5:
            {
                final LibraryFragment w = (LibraryFragment) target;
                w.reload();
            }break;

            default:
            {
                final RelatedDetailFragment w = (RelatedDetailFragment) target;
                // Every kind above 5 lands here.
                w.load(true);
            }break;
        }
    }
}
