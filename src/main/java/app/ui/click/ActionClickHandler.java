/*
 * Routes a view click to one of several screens or controls, chosen by an integer kind fixed at
 * construction and a target object that each branch casts to its own type. A target of the wrong
 * type only fails, with ClassCastException, when the click arrives, not when the handler is built.
 * Kinds 4 and 5 hand a runnable to the activity's executor, kind 6 shares to Telegram and closes
 * the share dialog, and 7 and 8 reload a listing. Any kind not listed, including 2, takes the
 * default branch, which replays the search query.
 */
package app.ui.click;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.MuvPostRunnable;
import androidx.fragment.app.MicPostRunnable;

import browse.ListingFragment;
import browse.SearchFragment;

import com.zambianmusicc.app.ui.activities.modules.mic.MicPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import app.ui.TrackSelectionDialog;

import home.HomeFragment;

import model.ShareTarget;

import share.ShareSheet;

import pf.ExecutorHolder;
import androidx.media3.ui.PlayerControlView;

public final class ActionClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; values with no case of their own, such as 2 or 9, take the
     * SearchFragment default branch, so target must then be a SearchFragment.
     */
    public final int kind;
    public final Object target;


    public ActionClickHandler(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){

            case 0:
            {
                PlayerControlView.a((PlayerControlView) target);
            }break;

            case 1:
            {
                ScheduledTask t = (ScheduledTask) target;
                ScheduledTask.handleClick(t, v);
            }break;

            case 3:
            {
                final TrackSelectionDialog t = (TrackSelectionDialog) target;
                t.n0(false,false);
            }break;

            case 4:
            {
                final MicPlayerExoActivity j = (MicPlayerExoActivity) target;
                final Bundle args = j.playerExtras;
                final ExecutorHolder e = j.executorHolder;
                // Without an executor holder the click is dropped and no runnable is built; the
                // codes 12 here and 17 below are passed through to the runnables unchanged.
                if (e != null) {
                    final MicPostRunnable r = new MicPostRunnable(j, 12, args);
                    e.executor.execute(r);
                }
            }break;

            case 5:
            {
                final MuvPlayerExoActivity j = (MuvPlayerExoActivity) target;
                final Bundle args = j.playerExtras;
                final ExecutorHolder e = j.executorHolder;
                if (e != null) {
                    final MuvPostRunnable r = new MuvPostRunnable(j, 17, args);
                    e.executor.execute(r);
                }
            }break;

            case 6:
            {
                final ShareSheet i = (ShareSheet) target;
                // valueOf(name()) resolves back to the TELEGRAM constant itself, so t is simply
                // TELEGRAM.
                final ShareTarget t = ShareTarget.valueOf(ShareTarget.TELEGRAM.name());
                i.performShare(i.requireActivity(), i.shareContent, t);
                // The dialog is dismissed only after performShare returns, so an exception thrown
                // there leaves it open.
                final Dialog d = i.shareDialog;
                if (d != null){
                    d.dismiss();
                }
            }break;

            case 7:
            {
                final HomeFragment w = (HomeFragment) target;
                w.reload();
            }break;

            case 8:
            {
                final ListingFragment w = (ListingFragment) target;
                w.reload();
            }break;

            default:
            {
                final SearchFragment ow = (SearchFragment) target;
                // The query is replayed only when it is non-empty and the search view exists;
                // passing true to setQuery submits it as well as filling the field.
                if (!TextUtils.isEmpty(ow.query)) {
                    if (ow.searchView != null) {
                        ow.searchView.setQuery(ow.query, true);
                    }
                }
            }break;
        }
    }
}
