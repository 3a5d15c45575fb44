package com.zambianmusicc.app.ui.activities.modules;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks2.MultiCallback;
import app.tasks.TaskRunner;
import app.ui.AdHostBase;
import app.ui.PrefChangeListener;
import app.ui.WebDownloadListener;
import app.ui.click.RewardAdClickHandler;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.service.Http;

import config.RemoteConfig;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.AdConfig;
import util.HttpClients;
import util.NetworkUtils;

/**
 * A module post shown as a web page (m_module_player "WEB_FS"): the post's page (b_url) in a web
 * view, with a banner above and below and an interstitial on leaving and before opening links.
 * When a content selector is configured the page is fetched and cut down to its content first
 * (TaskRunner kind 15). Interstitial and ad-hiding events arrive as preference changes
 * (app.ui.PrefChangeListener kind 1).
 */
public final class ModuleWebViewActivity extends AdHostBase {
    public static final String TAG = "ModuleWebViewActivity";

    public WebView webView;
    /** Set once the user leaves; the closing interstitial then finishes the screen. */
    public boolean exiting;
    /** A link and a download that wait for the interstitial shown before them to close. */
    public String pendingUrl;
    public String pendingDownloadUrl;
    /** Window state saved on entering fullscreen, and whether the page video is fullscreen. */
    public int savedSystemUiVisibility;
    public int savedNavigationBarColor;
    public int savedOrientation;
    public boolean isFullscreen;
    /** The banner above the page while one is held. */
    View topBanner;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    // Kept here because preferences hold their listeners weakly.
    SharedPreferences.OnSharedPreferenceChangeListener adEvents;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(AdConfig.getUserAgent(this));
        webView.setWebChromeClient(new web.FullscreenChromeClient(new MultiCallback(this, 7)));
        webView.setDownloadListener(new WebDownloadListener(this, 0));
        webView.setWebViewClient(new PageClient());
        findViewById(R.id.error).setOnClickListener(new RewardAdClickHandler(this, 2));
        adEvents = new PrefChangeListener(this, 1);
        preferences().registerOnSharedPreferenceChangeListener(adEvents);
        loadInterstitial(this, getInterstitialModuleKey());
        loadTopBanner(RemoteConfig.getInstance().getString("default_banner_ads_module_webview_top"), false);
        loadBanner(RemoteConfig.getInstance().getString("default_banner_ads_module_webview"), false);
        loadPage(false);
    }

    @Override
    public void onBackPressed() {
        goBack(false);
    }

    @Override
    public void onDestroy() {
        preferences().unregisterOnSharedPreferenceChangeListener(adEvents);
        executor.shutdown();
        destroyBanner(topBanner);
        topBanner = null;
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /** The post's page address (b_url), or null. */
    String pageUrl() {
        return extras == null ? null : extras.getString("b_url");
    }

    /**
     * Loads the post's page (reload: again). Offline, the error line shows instead (a tap on it
     * retries). With a content selector configured the page is fetched and cut down first.
     */
    public void loadPage(boolean reload) {
        String url = pageUrl();
        View error = findViewById(R.id.error);
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            error.setVisibility(View.VISIBLE);
            findViewById(R.id.loading).setVisibility(View.GONE);
            return;
        }
        error.setVisibility(View.GONE);
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(getContentSelector())) {
            executor.execute(new TaskRunner(this, 15, url));
        } else if (reload && url.equals(webView.getUrl())) {
            webView.reload();
        } else {
            webView.loadUrl(url);
        }
    }

    /** Markup added to the fetched page's head (Base64 in the config). */
    public String getHeadInjection() {
        return RemoteConfig.getInstance().getString("module_webview_head_injection");
    }

    /** Selector of the page's content, the only part of the body kept. */
    public String getContentSelector() {
        return RemoteConfig.getInstance().getString("module_webview_content_selector");
    }

    /** Selector of the head elements removed (ad scripts). */
    public String getHeadRemoveSelector() {
        return RemoteConfig.getInstance().getString("module_webview_head_remove_selector");
    }

    /** Selector of the body elements removed (ad blocks). */
    public String getBodyRemoveSelector() {
        return RemoteConfig.getInstance().getString("module_webview_body_remove_selector");
    }

    /** How the page is fetched (HttpClients settings): the web view's cookies and user agent. */
    public Bundle getFetchOptions() {
        ArrayList<String> headers = new ArrayList<>();
        String cookies = CookieManager.getInstance().getCookie(pageUrl());
        if (!TextUtils.isEmpty(cookies)) {
            headers.add("Cookie: " + cookies);
        }
        headers.add("User-Agent: " + AdConfig.getUserAgent(this));
        Bundle options = new Bundle();
        options.putStringArrayList("headers", headers);
        return options;
    }

    /** Fetches and parses the page at url with the fetch options (off the main thread). */
    public Document loadDocument(String url, Bundle options) {
        HttpClients client = HttpClients.create(options);
        try {
            http.HttpResponse response = Http.open(url, client.headers, client.connectTimeoutSeconds, client.readTimeoutSeconds);
            try (http.HttpResponseBody body = response.body) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code + " for " + url);
                }
                return Jsoup.parse(Http.read(body.source()), url);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The interstitial module key of this screen. */
    public String getInterstitialModuleKey() {
        return RemoteConfig.getInstance().getString("default_interstitial_ads_module_webview");
    }

    /** Requests the next interstitial of moduleKey. */
    public void reloadInterstitial(String moduleKey) {
        loadInterstitial(this, moduleKey);
    }

    /**
     * Goes back a page, or leaves: exiting is set and the interstitial shows first unless
     * afterAd (one just closed); the screen closes (to the main screen when opened from a deep
     * link) when none shows.
     */
    public void goBack(boolean afterAd) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        exiting = true;
        if (afterAd || !showInterstitial(this, getInterstitialModuleKey())) {
            super.onBackPressed();
        }
    }

    /** Loads the banner of moduleKey into the bottom space (the full-screen banner). */
    public void showBanner(String moduleKey, boolean reserveSpace) {
        loadBanner(moduleKey, reserveSpace);
    }

    /** Takes the bottom banner out of its space, which is hidden. */
    public void detachBanner() {
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ViewGroup space = (ViewGroup) banner.getParent();
            space.removeView(banner);
            space.setVisibility(View.GONE);
        }
    }

    /** Hides both banner spaces (their banners are kept). */
    public void hideBanners() {
        findViewById(R.id.banner_top).setVisibility(View.GONE);
        findViewById(R.id.banner).setVisibility(View.GONE);
    }

    /** Loads the banner of moduleKey into the space above the page, like loadBanner below it. */
    public void loadTopBanner(String moduleKey, boolean reserveSpace) {
        destroyBanner(topBanner);
        topBanner = null;
        if (isFinishing() || isDestroyed() || util.ActivityUtils2.adsDisabled(this) || !isBannerEnabled(moduleKey)) {
            return;
        }
        topBanner = createBanner(moduleKey);
        ViewGroup space = findViewById(R.id.banner_top);
        if (topBanner != null) {
            space.addView(topBanner);
            space.setVisibility(reserveSpace ? View.VISIBLE : View.GONE);
        }
    }

    /** Pages of the post's site open here; other links open outside, after an interstitial. */
    final class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String page = pageUrl();
            String host = page == null ? null : Uri.parse(page).getHost();
            if (url.startsWith("http") && TextUtils.equals(host, Uri.parse(url).getHost())) {
                return false;
            }
            if (showInterstitial(ModuleWebViewActivity.this, getInterstitialModuleKey())) {
                pendingUrl = url;
            } else {
                new Handler(Looper.getMainLooper()).post(new TaskRunner(ModuleWebViewActivity.this, 12, url));
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            View loading = findViewById(R.id.loading);
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }
    }
}
