package app.youtube;

/** A YouTube video listed by the YouTube screens. */
public final class VideoItem {
    public int id;
    public String videoId;
    public String title;
    public String thumbnail;
    public String channelTitle;
    public String duration;
    public String publishedAt;
}
