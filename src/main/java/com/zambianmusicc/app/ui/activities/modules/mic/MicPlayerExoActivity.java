package com.zambianmusicc.app.ui.activities.modules.mic;

import android.view.View;

import app.ui.click.ActionClickHandler;

import com.zambianmusicc.app.ui.activities.modules.ExoPlayerActivity;

import ud.AppContainer;

/** A MIC module post in the in-app player; save toggles it among the saved posts. */
public final class MicPlayerExoActivity extends ExoPlayerActivity {

    @Override
    protected View.OnClickListener saveAction() {
        return new ActionClickHandler(this, 4);
    }

    @Override
    protected boolean isSaved(AppContainer container, String postId) {
        return container.database.postDao().findByPostId(postId) != null;
    }
}
