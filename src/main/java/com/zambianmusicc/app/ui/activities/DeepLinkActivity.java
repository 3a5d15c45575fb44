package com.zambianmusicc.app.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.callbacks2.ActionDispatcher;
import app.callbacks2.DispatchTask;

import base.BaseActivity;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;

import dynamiclinks.DynamicLink;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import links.ShareResult;

import model.PostData;

/**
 * Opens the app's links (myapp://...). The link goes through the dynamic-link result handler
 * (ActionDispatcher.onSuccess), which strips the schemes and hands it to DeepLinkParams:
 * "post/ID" and "module/MODULE/ID" open the saved post in its screen, other links open as web
 * addresses (player, in-app browser or outside). A link that leads nowhere opens the main screen
 * unless the app is already running.
 */
public final class DeepLinkActivity extends BaseActivity {
    /** True while the main screen exists; a deep link then returns to it instead of opening it. */
    public static boolean isAppRunning;
    /** Looks posts up off the main thread. */
    static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /** Shown until the link is routed. */
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        loadingView = findViewById(R.id.loading);
        Uri data = getIntent().getData();
        if (data == null) {
            openFallback();
            return;
        }
        new ActionDispatcher(this, 0).onSuccess(new ShareResult(new DynamicLink(data.toString())));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A link screen is only a hand-over: once another screen covers it, it is done.
        if (!isChangingConfigurations()) {
            finish();
        }
    }

    /** Opens the main screen in place of activity. */
    public void openHome(Activity activity) {
        activity.startActivity(new Intent(activity, MyMainActivity.class));
        activity.finish();
    }

    /** For a link that can't be opened: back to the running app, or its main screen. */
    public void openFallback() {
        if (isAppRunning) {
            finish();
        } else {
            openHome(this);
        }
    }

    /** One link to route: what kind it is and, for a post, the post it names. */
    public static final class DeepLinkParams {
        public final WeakReference<DeepLinkActivity> activityRef;
        /** The link as a web address (links that are not post or module links). */
        public final String url;
        public final boolean isPostLink;
        public final boolean isModuleLink;
        /** The post id and module a post or module link names ("" when none). */
        final String postId;
        final String module;

        public DeepLinkParams(DeepLinkActivity activity, String link) {
            this.activityRef = new WeakReference<>(activity);
            String[] parts = link.split("/");
            isPostLink = parts.length >= 2 && "post".equalsIgnoreCase(parts[0]);
            isModuleLink = parts.length >= 3 && "module".equalsIgnoreCase(parts[0]);
            postId = isPostLink ? parts[1] : isModuleLink ? parts[2] : "";
            module = isModuleLink ? parts[1] : "";
            url = link.contains("://") ? link : "https://" + link;
        }

        /**
         * Routes the link on the main thread (DispatchTask kind 10). A post or module link first
         * looks up its post among the saved posts, off the main thread; its bundle is empty when
         * the post is not there.
         */
        public void handle() {
            if (!isPostLink && !isModuleLink) {
                new Handler(Looper.getMainLooper()).post(new DispatchTask(this, 10, null));
                return;
            }
            EXECUTOR.execute(() -> {
                Bundle bundle = new Bundle();
                DeepLinkActivity activity = activityRef.get();
                if (activity != null) {
                    PostData post = ((MyApplication) activity.getApplicationContext()).getAppContainer()
                            .database.postDao().findByPostId(postId);
                    if (post != null) {
                        putPost(bundle, post);
                        if (isModuleLink) {
                            bundle.putString("m_module", module);
                        }
                    }
                }
                new Handler(Looper.getMainLooper()).post(new DispatchTask(this, 10, bundle));
            });
        }

        /** The post's values under the keys the post screens read. */
        public static void putPost(Bundle bundle, PostData post) {
            bundle.putString("post_id", post.postId);
            bundle.putString("m_module", post.module);
            bundle.putString("m_module_player", post.modulePlayer);
            bundle.putString("title", post.title);
            bundle.putString("duration", post.duration);
            bundle.putString("date", post.date);
            bundle.putLong("date_millis", post.dateMillis);
            bundle.putString("content", post.content);
            bundle.putString("format", post.format);
            bundle.putString("poster", post.poster);
            bundle.putString("thumb", post.thumb);
            bundle.putString("thumbFull", post.thumbFull);
            bundle.putString("stream_data", post.streamData);
            bundle.putString("b_url", post.url);
            bundle.putString("b_categories", post.categories);
            bundle.putString("b_tags", post.tags);
            bundle.putString("badge1", post.badge1);
            bundle.putString("badge2", post.badge2);
            bundle.putString("badge3", post.badge3);
        }
    }
}
