package feeddata;

/** A feed to sync or search: its row id, title and address. */
public final class FeedData {
    public int id;
    public String title;
    public String url;
}
