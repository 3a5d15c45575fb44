package com.zambianmusicc.app.ui.activities.modules.mub;

import android.view.View;

import app.ui.click.ShareClickHandler;

import com.zambianmusicc.app.ui.activities.modules.ExoPlayerActivity;

import ud.AppContainer;

/** A MUB module post in the in-app player; save toggles it among the saved MUB posts. */
public final class MubPlayerExoActivity extends ExoPlayerActivity {

    @Override
    protected View.OnClickListener saveAction() {
        return new ShareClickHandler(this, 4);
    }

    @Override
    protected boolean isSaved(AppContainer container, String postId) {
        return container.findMubPost(postId) != null;
    }
}
