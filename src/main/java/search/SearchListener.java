package search;

import java.util.Map;

/** The side of a web search that gives the query and takes the search page to show. */
public interface SearchListener {
    /** The text searched for. */
    String getSearchQuery();

    /** The search page for the query, with the headers to request it with. */
    void onSearchPage(String url, Map<String, String> headers);
}
