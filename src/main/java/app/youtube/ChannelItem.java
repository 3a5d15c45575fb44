package app.youtube;

/** A YouTube channel listed by the YouTube screens. */
public final class ChannelItem {
    public int id;
    public String channelId;
    public String title;
    public String thumbnail;
}
