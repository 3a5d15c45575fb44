package com.zambianmusicc.app.model.modules.web;

import java.util.List;
import java.util.Map;

/**
 * One searchable site of a {@link WebSearch}. searchUrl is a String.format pattern taking the
 * search term; removeChars are cut from the query and spaces become replaceSpace. A source with
 * isSearchWithWebView is searched in the screen's WebView; the others are fetched by the module's
 * search worker, which reads a posts list in the posts API's JSON form.
 */
public final class Source {
    public String searchUrl;
    public boolean isSearchWithWebView;
    public List<String> removeChars;
    public String replaceSpace;
    public Map<String, String> headers;
}
