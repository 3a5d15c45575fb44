/*
 * Dispatches clicks by kind to a settings-row choice in PlayerControlView, a ClosableView, back
 * navigation, background tasks for two player activities, copy sharing, overlay panel toggling and
 * category refresh. Kinds 3 and 4 run a TaskRunner on the activity's executor with its player
 * extras, and every kind above 6 refreshes the CategoryFragment.
 */
package app.ui.click;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import categories.CategoryFragment;
import browse.OverlayFragment;

import com.smaato.sdk.richmedia.widget.ClosableView;
import com.zambianmusicc.app.ui.activities.NoneActivity;
import com.zambianmusicc.app.ui.activities.modules.mav.MavPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.mub.MubPlayerExoActivity;

import model.ShareTarget;

import overlay.OverlayPanel;

import share.ShareSheet;

import app.tasks.TaskRunner;

import pf.ExecutorHolder;
import androidx.media3.ui.PlayerControlView;

public final class ShareClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ShareClickHandler(Object target,int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){

            case 0:
            {
                final PlayerControlView.SettingViewHolder s = (PlayerControlView.SettingViewHolder) target;
                // The binding adapter position picks the action: 0 passes g and 1 passes i to e
                // together with the anchor z, and any other position, including -1
                // (RecyclerView.NO_POSITION) when the holder is not bound, calls dismiss on k.
                int position = s.getBindingAdapterPosition();
                final PlayerControlView c = s.this$0;
                View anchor = c.z;
                if (position == 0) {
                    // getClass is called only so that a null anchor throws NullPointerException
                    // before e is reached.
                    anchor.getClass();
                    c.e(c.g,anchor);
                } else if (position == 1) {
                    anchor.getClass();
                    c.e(c.i,anchor);
                } else {
                    c.k.dismiss();
                }
            }break;

            case 1:
            {
                ClosableView c = (ClosableView) target;
                ClosableView.a(c,v);
            }break;

            case 2:
            {
                final NoneActivity t = (NoneActivity) target;
                t.onBackPressed();
            }break;

            case 3:
            {
                final MavPlayerExoActivity t = (MavPlayerExoActivity) target;
                final Bundle args = t.playerExtras;
                final ExecutorHolder e = t.executorHolder;
                // No executor holder means the click is dropped without building the runner; codes
                // 16 and 17 are passed through to TaskRunner unchanged.
                if (e != null) {
                    final TaskRunner r = new TaskRunner(t, 16, args);
                    e.executor.execute(r);
                }
            }break;

            case 4:
            {
                final MubPlayerExoActivity t = (MubPlayerExoActivity) target;
                final Bundle args = t.playerExtras;
                final ExecutorHolder e = t.executorHolder;
                if (e != null) {
                    final TaskRunner r = new TaskRunner(t, 17, args);
                    e.executor.execute(r);
                }
            }break;

            case 5:
            {
                final ShareSheet y = (ShareSheet) target;
                // Resolves to the COPY constant itself; the same share-then-dismiss sequence as
                // the other share kinds.
                final ShareTarget t = ShareTarget.valueOf(ShareTarget.COPY.name());
                y.performShare(y.requireActivity(), y.shareContent, t);
                final Dialog d = y.shareDialog;
                if (d != null){
                    d.dismiss();
                }
            }break;

            case 6:
            {
                final OverlayPanel s = ((OverlayFragment) target).panel;
                // A null panel leaves the click without effect.
                if (s != null) {
                    s.toggle();
                }
            }break;

            default:
            {
                final CategoryFragment w = (CategoryFragment) target;
                w.refreshContent();
            }break;
        }
    }
}
