package entity;

/** A subscribed feed; its entries copy these values. */
public final class FeedEntity {
    public int id;
    public String title;
    public String iconUrl;
    public String category;
    public String language;
    public int color;
}
