package com.zambianmusicc.app.service.modules.mic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.db.PostDao;
import com.zambianmusicc.app.service.Http;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.WorkOutput;
import com.zambianmusicc.app.service.modules.Posts;

import org.json.JSONObject;

import app.callbacks2.BackgroundTask;
import http.HttpResponse;
import model.PostData;

/**
 * Saves a mic (music) post ("post_id") with its full details: fetches the post from the posts API
 * ({server}/mic/posts/{id}, one post object); the answer goes through {@link SaveCallback} and
 * BackgroundTask kind 2 to {@link #handleResponse}, which stores it in the saved posts, replacing
 * an older copy. Reports "is_has_failed".
 */
public final class MicPostSavedWorker extends Worker {
    private volatile boolean failed = true;

    public MicPostSavedWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String postId = getInputData().getString("post_id");
        if (TextUtils.isEmpty(postId)) {
            return Result.failure(WorkOutput.of(true));
        }
        AppDatabase database = ((MyApplication) context).getAppContainer().database;
        try {
            HttpResponse response = Http.open(ServerSettings.baseUrl(context) + "/mic/posts/" + Uri.encode(postId), null, 15, 20);
            new BackgroundTask(new SaveCallback(this), database, response, 2).run();
        } catch (Exception e) {
            failed = true;
        }
        return failed ? Result.failure(WorkOutput.of(true)) : Result.success(WorkOutput.of(false));
    }

    /** Stores the answer's post as saved (a failed answer saves nothing). */
    public void handleResponse(AppDatabase database, HttpResponse response) {
        failed = true;
        try {
            if (response.isSuccessful() && response.body != null) {
                JSONObject item = new JSONObject(Http.read(response.body.source()));
                PostData post = Posts.fill(new PostData(), item, "MIC");
                post.savedAt = System.currentTimeMillis();
                PostDao<PostData> dao = database.postDao();
                // In one transaction, so that the post never reads as unsaved while its copy is replaced.
                SQLiteDatabase db = database.getWritableDatabase();
                db.beginTransaction();
                try {
                    dao.deleteByPostId(post.postId);
                    dao.insert(post);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                failed = false;
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (response.body != null) {
                    response.body.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /** Receives the HTTP answer for its worker (this$0). */
    public static final class SaveCallback {
        public final MicPostSavedWorker this$0;

        public SaveCallback(MicPostSavedWorker worker) {
            this.this$0 = worker;
        }
    }
}
