package com.zambianmusicc.app.ui.activities.modules.muv;

import android.view.View;

import app.ui.click.ActionClickHandler;

import com.zambianmusicc.app.ui.activities.modules.ExoPlayerActivity;

import ud.AppContainer;

/** A MUV module video in the in-app player; save toggles it among the saved posts. */
public final class MuvPlayerExoActivity extends ExoPlayerActivity {

    @Override
    protected View.OnClickListener saveAction() {
        return new ActionClickHandler(this, 5);
    }

    @Override
    protected boolean isSaved(AppContainer container, String postId) {
        return container.database.postDao().findByPostId(postId) != null;
    }
}
