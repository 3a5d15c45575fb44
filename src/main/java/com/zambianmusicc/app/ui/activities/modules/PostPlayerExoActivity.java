package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;
import android.view.View;

import related.RelatedGridFragment;
import ud.AppContainer;
import androidx.activity.ActionRunnable;

/** A post played in the in-app player, its related posts under it; saving adds it to the saved posts (g kind 21). */
public final class PostPlayerExoActivity extends ExoPlayerActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showRelated(new RelatedGridFragment());
    }

    @Override
    protected View.OnClickListener saveAction() {
        return v -> executorHolder.executor.execute(new ActionRunnable(this, 21));
    }

    @Override
    protected boolean isSaved(AppContainer container, String postId) {
        return container.database.postDao().findByPostId(postId) != null;
    }
}
