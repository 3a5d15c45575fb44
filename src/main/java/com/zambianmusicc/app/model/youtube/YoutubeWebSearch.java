package com.zambianmusicc.app.model.youtube;

import java.util.List;
import java.util.Map;

/**
 * The video search settings, read with Gson from the remote config value "youtube_search_json".
 * searchUrl is a String.format pattern taking the cleaned query; with isSearchWithWebView the
 * search page is shown in a WebView, otherwise YoutubeSearchWorker fetches it as JSON.
 */
public final class YoutubeWebSearch {
    public String searchUrl;
    public String replaceSpace;
    public List<String> replaceChars;
    public Map<String, String> headers;
    public boolean isSearchWithWebView;
}
