/*
 * Runs one posted step on target, chosen by kind: it either forwards a player event pair to the
 * analytics, or toggles whether the muv player's post is saved. toggleSavedPost is shared with
 * MicPostRunnable, which uses its result to decide whether to enqueue a refetch of the post. The
 * toggle looks up the post by the bundle's "post_id", deletes it when found, and otherwise builds
 * a PostData from the bundle's extras and inserts it.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import app.callbacks2.MediaSourceList;
import model.PostData;
import source.MediaSource;

/**
 * Posted steps with one argument, one per kind: 1 forwards a media source event to the player's
 * analytics, any other kind saves or unsaves the muv player's post.
 */
public final class MuvPostRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public MuvPostRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) target;
                // The pair's first must be an Integer and its second a PlayerEvent, or the casts
                // below throw.
                Pair pair = (Pair) argument;
                forwarder.outer.analytics.forwardEvent((Integer) pair.first, (MediaSource.PlayerEvent) pair.second);
                break;
            }
            default: {
                MuvPlayerExoActivity activity = (MuvPlayerExoActivity) target;
                // The result is ignored here, so unlike the mic player no follow-up work is queued
                // after a save.
                toggleSavedPost(activity.getApplicationContext(), (Bundle) argument);
                break;
            }
        }
    }

    /**
     * Saves the post in bundle to the saved posts, or removes it when it is saved already; returns
     * whether it is saved afterwards. Runs off the main thread.
     */
    public static boolean toggleSavedPost(Context context, Bundle bundle) {
        // The application context must be MyApplication, or this cast throws.
        AppDatabase database = ((MyApplication) context.getApplicationContext()).getAppContainer().database;
        String postId = bundle.getString("post_id");
        // The same bundle toggles back and forth: a post_id already stored is deleted and false is
        // returned, while an unknown one is inserted below and true is returned.
        if (database.postDao().findByPostId(postId) != null) {
            database.postDao().deleteByPostId(postId);
            return false;
        }
        PostData post = new PostData();
        post.postId = postId;
        // Absent string keys become "", except "format", which stays null; an absent "date_millis"
        // reads as 0.
        post.module = bundle.getString("m_module", "");
        post.modulePlayer = bundle.getString("m_module_player", "");
        post.title = bundle.getString("title", "");
        post.duration = bundle.getString("duration", "");
        post.date = bundle.getString("date", "");
        post.dateMillis = bundle.getLong("date_millis");
        post.content = bundle.getString("content", "");
        post.format = bundle.getString("format");
        post.poster = bundle.getString("poster", "");
        post.thumb = bundle.getString("thumb", "");
        post.thumbFull = bundle.getString("thumbFull", "");
        post.streamData = bundle.getString("stream_data", "");
        post.url = bundle.getString("b_url", "");
        post.categories = bundle.getString("b_categories", "");
        post.tags = bundle.getString("b_tags", "");
        post.badge1 = bundle.getString("badge1", "");
        post.badge2 = bundle.getString("badge2", "");
        post.badge3 = bundle.getString("badge3", "");
        // Records when the post was saved, which is separate from the post's own date fields.
        post.savedAt = System.currentTimeMillis();
        database.postDao().insert(post);
        return true;
    }
}
