package app.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adapters.RowsAdapter;

import app.callbacks2.DispatchTask;
import app.callbacks2.DocumentFetcher;
import app.tasks.TaskRunner;
import app.util.ActionUtils;

import com.google.gson.Gson;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.model.streaming.Server;

import config.RemoteConfig;

import org.jsoup.nodes.Document;

import lists.Screens;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.PostData;

import modules.ModuleFragment;

import util.ActivityUtils2;
import androidx.media3.exoplayer.ExoPlayerImpl;

/**
 * Base of the post screens (details and players). It shows the post of extras in a web view: the
 * post's own HTML content, or its page (b_url) fetched and cleaned of the configured ad parts. A
 * player screen holds its player; rewarded and native ad events pause and resume it (preference
 * events, app.callbacks.PrefChangeListener kind 1). Opening a post is recorded in the history.
 */
public abstract class DetailActivity extends AdHostBase {
    /** Marks a listener bound to a detail screen (read by LongClickListener). */
    public static final int INIT_FLAG = 0;
    /** Request code of the screens a detail screen starts for a result. */
    public static final int detailRequestCode = 7002;
    /** Delay before autoplay taps the page again, and how many times it does. */
    static final long AUTO_PLAY_REPEAT_MS = 3000;
    static final int AUTO_PLAY_REPEATS = 3;

    public WebView webView;
    /** The player of a player screen, else null. */
    public Playback player;
    /** Whether playback resumes after a full-screen ad closes. */
    public boolean resumePlayback;
    /** True while a dialog of this screen shows (DismissResetListener clears it). */
    public boolean dialogShowing;
    /** The page shown (the post's b_url), or null. */
    protected String pageUrl;
    /** Background work of this screen: page fetches, history, saving. */
    protected final ExecutorService executor = Executors.newSingleThreadExecutor();
    int autoPlayRepeats;
    // Kept here because preferences hold their listeners weakly.
    SharedPreferences.OnSharedPreferenceChangeListener playerEvents;

    /** The screen's player: the player library's player and whether it plays when ready. */
    public static final class Playback {
        public final ExoPlayerImpl exo;
        public boolean playWhenReady;

        public Playback(ExoPlayerImpl exo) {
            this.exo = exo;
        }

        /** Plays (true) or pauses (false) (setPlayWhenReady). */
        public void u0(boolean play) {
            playWhenReady = play;
            exo.u0(play);
        }
    }

    /** Loads, off the main thread, the saved posts of the same module (DispatchTask kind 13). */
    public static final class ArticleLoader {
        public final WeakReference<DetailActivity> activityRef;
        public final String module;

        public ArticleLoader(DetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.module = activity.extras == null ? "" : activity.extras.getString("m_module", "");
        }

        /** The saved posts of this module, other than the one shown. */
        public ArrayList<PostData> loadEntries() {
            ArrayList<PostData> list = new ArrayList<>();
            DetailActivity activity = activityRef.get();
            if (activity == null) {
                return list;
            }
            String postId = activity.extras == null ? null : activity.extras.getString("post_id");
            for (PostData post : ((MyApplication) activity.getApplicationContext()).getAppContainer().database.postDao().getAll()) {
                if (module.equalsIgnoreCase(post.module) && !TextUtils.equals(postId, post.postId)) {
                    list.add(post);
                }
            }
            return list;
        }

        /**
         * Shows the module's other saved posts under the content, where no related list is shown;
         * a tap opens one.
         */
        public void onLoaded(List<PostData> posts) {
            DetailActivity activity = activityRef.get();
            if (activity == null || posts == null || posts.isEmpty()) return;
            ViewGroup slot = activity.findViewById(R.id.related);
            if (slot == null || slot.getVisibility() == View.VISIBLE) return;
            RowsAdapter rows = new RowsAdapter();
            rows.onRowClick = row -> ModuleFragment.openPost(activity, (PostData) row);
            rows.show(posts);
            slot.addView(Screens.list(activity, rows));
            slot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        playerEvents = new app.callbacks.PrefChangeListener(this, 1);
        preferences().registerOnSharedPreferenceChangeListener(playerEvents);
        webView = findViewById(R.id.web_view);
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new DetailClient());
            webView.setDownloadListener(new DownloadStarter(this, 0));
            // No text-selection menu on the post page.
            webView.setOnLongClickListener(new LongClickListener(0));
        }
        if (extras != null) {
            pageUrl = extras.getString("b_url");
            String postId = extras.getString("post_id", pageUrl);
            boolean keepHistory = preferences().getBoolean("is_save_history", true);
            executor.execute(new UsageRecordTask(this, postId, historyType(), System.currentTimeMillis(), keepHistory));
            // The module's other saved posts, shown under the content (DispatchTask kind 13).
            executor.execute(new DispatchTask(new ArticleLoader(this), 13, this));
        }
        loadBanner(bannerConfig(), false);
    }

    @Override
    public void onDestroy() {
        preferences().unregisterOnSharedPreferenceChangeListener(playerEvents);
        executor.shutdown();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Shows related (the post's related list) under the player, with the post bundle as its
     * arguments (it reads post_id, b_categories, b_tags).
     */
    protected void showRelated(android.app.Fragment related) {
        if (extras == null) return;
        findViewById(R.id.related).setVisibility(View.VISIBLE);
        related.setArguments(extras);
        getFragmentManager().beginTransaction().replace(R.id.related, related).commit();
    }

    /** History record type of this screen: 0 a post page, 1 a played post. */
    protected int historyType() {
        return 0;
    }

    /** Shows the post: its HTML content when it has some, else its page fetched and cleaned. */
    protected void showPost() {
        if (extras == null) {
            return;
        }
        String content = extras.getString("content", "");
        if (!TextUtils.isEmpty(content)) {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 14, content));
        } else if (!TextUtils.isEmpty(pageUrl)) {
            executor.execute(new DispatchTask(this, 12, pageUrl));
        }
    }

    /** Shows HTML content in the screen's web view. */
    public static void loadContent(DetailActivity activity, String html) {
        activity.webView.loadDataWithBaseURL(activity.pageUrl, html, "text/html", "UTF-8", null);
        View loading = activity.findViewById(R.id.loading);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /** Fetches the page at url with the given cookies (off the main thread). */
    public Document loadDocument(String url, String cookies) {
        return DocumentFetcher.getInstance().fetch(url, cookies);
    }

    /** The web view's cookies for the page shown, or null. */
    public String getCookies() {
        return TextUtils.isEmpty(pageUrl) ? null : CookieManager.getInstance().getCookie(pageUrl);
    }

    /** Markup appended to the fetched page's head (Base64 in the config). */
    public String getRelatedTitle() {
        return RemoteConfig.getInstance().getString("detail_head_injection");
    }

    /** Selector of the element after which the fetched page's body is cut. */
    public String getHideAfter() {
        return RemoteConfig.getInstance().getString("detail_hide_after_selector");
    }

    /** Selector of the head elements removed from the fetched page (ad scripts). */
    public String getEntryAdBottom() {
        return RemoteConfig.getInstance().getString("detail_head_remove_selector");
    }

    /** Selector of the body elements removed from the fetched page (ad blocks). */
    public String getEntryAdTop() {
        return RemoteConfig.getInstance().getString("detail_body_remove_selector");
    }

    /** The first streaming server of the post (stream_data, a JSON list of servers), or null. */
    public Server getCurrentServer() {
        String data = extras == null ? null : extras.getString("stream_data");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            if (data.trim().startsWith("[")) {
                Server[] servers = new Gson().fromJson(data, Server[].class);
                return servers.length == 0 ? null : servers[0];
            }
            return new Gson().fromJson(data, Server.class);
        } catch (RuntimeException badJson) {
            return null;
        }
    }

    /** Taps the page again later (a server whose player needs repeated taps), a few times. */
    public void startAutoPlay(WebView view) {
        if (isDestroyed() || isFinishing() || autoPlayRepeats >= AUTO_PLAY_REPEATS) {
            return;
        }
        autoPlayRepeats++;
        view.postDelayed(new TaskRunner(this, 13, view), AUTO_PLAY_REPEAT_MS);
    }

    /** Opens a file the page offers for download. */
    public void startDownload(String url) {
        ActionUtils.openDownload(this, url);
    }

    /** Hides the banner while ads are hidden or off, and loads it again otherwise. */
    public void refreshAdVisibility() {
        if (ActivityUtils2.shouldHideAds(this)) {
            releaseBanner();
        } else {
            loadBanner(bannerConfig(), false);
        }
    }

    /** Web client of the post page: links to other apps open there, autoplay starts on load. */
    final class DetailClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            new Handler(Looper.getMainLooper()).post(new TaskRunner(DetailActivity.this, 12, url));
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            View loading = findViewById(R.id.loading);
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
            if (getCurrentServer() != null && !isDestroyed()) {
                view.postDelayed(new TaskRunner(DetailActivity.this, 13, view), AUTO_PLAY_REPEAT_MS);
            }
        }
    }
}
