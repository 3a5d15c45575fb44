package com.zambianmusicc.app.ui.activities.modules.mav;

import android.view.View;

import app.ui.click.ShareClickHandler;

import com.zambianmusicc.app.ui.activities.modules.ExoPlayerActivity;

import ud.AppContainer;

/** A MAV module post in the in-app player; save toggles it among the saved MAV posts. */
public final class MavPlayerExoActivity extends ExoPlayerActivity {

    @Override
    protected View.OnClickListener saveAction() {
        return new ShareClickHandler(this, 3);
    }

    @Override
    protected boolean isSaved(AppContainer container, String postId) {
        return container.findMavPost(postId) != null;
    }
}
