package youtube;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.model.youtube.YoutubeWebSearch;

import java.util.HashMap;
import java.util.Map;

import app.callbacks2.BackgroundTask;
import config.RemoteConfig;
import refresh.RefreshFragment;
import search.SearchListener;

/**
 * Video search screen: builds the search page for the "search_query" argument from the
 * "youtube_search_json" settings off the main thread (app.callbacks2.BackgroundTask), then shows
 * it in a web view (status.UiRunnable kind 11).
 */
public final class YoutubeSearchFragment extends RefreshFragment implements SearchListener {
    public WebView webView;
    public String searchUrl;
    public Map<String, String> searchHeaders = new HashMap<>();

    @Override
    protected View createContentView(Context context) {
        webView = new WebView(context);
        return webView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        reloadData();
    }

    @Override
    public void reloadData() {
        progressView.setVisibility(View.VISIBLE);
        final YoutubeSearchFragment fragment = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                YoutubeWebSearch settings = null;
                try {
                    settings = new Gson().fromJson(RemoteConfig.getInstance().getString("youtube_search_json"), YoutubeWebSearch.class);
                } catch (Exception ignored) {
                    // Unreadable settings: no search page, shown as an error.
                }
                new BackgroundTask(fragment, settings, fragment, 3).run();
            }
        }).start();
    }

    @Override
    public String getSearchQuery() {
        return getArguments() == null ? "" : getArguments().getString("search_query", "");
    }

    @Override
    public void onSearchPage(String url, Map<String, String> headers) {
        searchUrl = url;
        searchHeaders = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    /** Builds listener's search page from settings (searchPage). */
    public static void search(Context context, YoutubeWebSearch settings, SearchListener listener) {
        listener.onSearchPage(searchPage(settings, listener.getSearchQuery()), settings.headers);
    }

    /** The search address: listed characters removed from the query, spaces replaced, the result put into searchUrl. */
    public static String searchPage(YoutubeWebSearch settings, String query) {
        if (settings.replaceChars != null) {
            for (String remove : settings.replaceChars) {
                if (!TextUtils.isEmpty(remove)) {
                    query = query.replace(remove, "");
                }
            }
        }
        if (!TextUtils.isEmpty(settings.replaceSpace)) {
            query = query.replace(" ", settings.replaceSpace);
        }
        return String.format(settings.searchUrl, Uri.encode(query, "+"));
    }

    /** Shows the search page built for the query, or the error when there is none. */
    public void showResults() {
        progressView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        if (TextUtils.isEmpty(searchUrl)) {
            showError(R.string.error);
            return;
        }
        showError(0);
        webView.loadUrl(searchUrl, searchHeaders);
    }
}
