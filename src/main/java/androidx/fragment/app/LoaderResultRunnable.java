package androidx.fragment.app;

import android.content.Intent;

import com.zambianmusicc.app.StartActivity;
import com.zambianmusicc.app.model.imdb.IMDbJson;
import com.zambianmusicc.app.ui.activities.MyMainActivity;

import content.ContentController;
import entity.EntryEntity;
import mavdata.MavPostEntity;
import metadata.MetadataFragment;
import panels.ImageFragment;
import panels.MenuHolder;

/**
 * Steps with one argument, one per kind: 11 is the splash's background start (the main screen);
 * 18, 19, 21 and 22 hand a background read's result to its loader on the main thread (poster
 * entry, image ids, title metadata, saved post).
 */
public final class LoaderResultRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public LoaderResultRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                final StartActivity activity = (StartActivity) argument;
                // The main screen replaces the start screen unless it is already closing.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isDestroyed() && !activity.isFinishing()) {
                            activity.startActivity(new Intent(activity, MyMainActivity.class));
                            activity.finish();
                        }
                    }
                });
                break;
            }
            case 18:
                ((MenuHolder.PosterLoader) target).onLoaded((EntryEntity) argument);
                break;
            case 19:
                ((ImageFragment.ImageLoader) target).onLoaded((int[]) argument);
                break;
            case 21:
                ((MetadataFragment.MetadataLoader) target).onLoaded((IMDbJson) argument);
                break;
            default:
                ((ContentController.ContentLoadTask) target).onLoaded((MavPostEntity) argument);
                break;
        }
    }
}
