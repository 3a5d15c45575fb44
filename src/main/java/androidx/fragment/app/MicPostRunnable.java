package androidx.fragment.app;

import android.os.Bundle;

import java.util.List;

import com.zambianmusicc.app.service.modules.mic.MicPostSavedWorker;
import com.zambianmusicc.app.ui.activities.modules.mic.MicPlayerExoActivity;

import app.ui.DetailActivity;

import entity.EntryEntity;

import model.PostData;

import panels.MenuHolder;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

/**
 * Posted steps with one argument, one per kind: 10 and 14 are the main-thread ends of the
 * article and menu content loaders, any other kind saves or unsaves the mic player's post.
 */
public final class MicPostRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public MicPostRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 10:
                ((DetailActivity.ArticleLoader) target).onLoaded((List<PostData>) argument);
                break;
            case 14:
                ((MenuHolder.ContentLoader) target).onLoaded((List<EntryEntity>) argument);
                break;
            default: {
                MicPlayerExoActivity activity = (MicPlayerExoActivity) target;
                // A post just saved is fetched again with its full details (MicPostSavedWorker).
                if (MuvPostRunnable.toggleSavedPost(activity.getApplicationContext(), (Bundle) argument)) {
                    OneTimeWorkRequest.Builder work = new OneTimeWorkRequest.Builder(MicPostSavedWorker.class);
                    work.workSpec.input = new androidx.work.Data(java.util.Collections.singletonMap("post_id", ((Bundle) argument).getString("post_id")));
                    WorkManager.getInstance(activity).beginUniqueWork("mic_post_saved_work", ExistingWorkPolicy.REPLACE, work.addTag("mic_post_saved_work").build()).enqueue();
                }
                break;
            }
        }
    }
}
