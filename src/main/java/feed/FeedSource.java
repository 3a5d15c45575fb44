package feed;

/** A site searched for feeds: its name and the search URL (the query is appended). */
public final class FeedSource {
    public String name;
    public String searchUrl;
}
