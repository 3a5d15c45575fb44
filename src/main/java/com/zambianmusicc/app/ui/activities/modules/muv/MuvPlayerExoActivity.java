package com.zambianmusicc.app.ui.activities.modules.muv;

import android.os.Bundle;
import android.view.View;

import app.ui.click.ActionClickHandler;
import app.ui.related.RelatedMuvExoFragment;

import com.zambianmusicc.app.ui.activities.modules.ExoPlayerActivity;

import ud.AppContainer;

/**
 * A MUV module video in the in-app player, its related posts under it; save toggles it among the
 * saved posts.
 */
public final class MuvPlayerExoActivity extends ExoPlayerActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showRelated(new RelatedMuvExoFragment());
    }

    @Override
    protected View.OnClickListener saveAction() {
        return new ActionClickHandler(this, 5);
    }

    @Override
    protected boolean isSaved(AppContainer container, String postId) {
        return container.database.postDao().findByPostId(postId) != null;
    }
}
