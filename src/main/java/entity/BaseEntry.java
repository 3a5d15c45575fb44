package entity;

/** The feed-entry fields shared by entry rows: the feed it came from and the article itself. */
public class BaseEntry {
    public int feedId;
    public String feedTitle;
    public String feedIconUrl;
    public String feedCategory;
    public String feedLanguage;
    public int feedColor;
    public String guid;
    public String title;
    public String author;
    public long publishedDate;
    public long updatedDate;
    public String link;
    public String summary;
    public String category;
    public String commentsUrl;
    public String enclosureUrl;
    public String imageUrl;
}
