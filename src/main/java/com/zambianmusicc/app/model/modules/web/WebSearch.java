package com.zambianmusicc.app.model.modules.web;

import java.util.List;

/** A module's web search settings ("mub_web_search_json" / "muv_web_search_json"): the sites searched, in order. */
public final class WebSearch {
    public List<Source> sources;
}
