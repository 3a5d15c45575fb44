// Stand-in for the media player library's Format (renamed copy in package media): one track's
// description. Every number is -1 and every text null while unknown.
package media;

public class Format {
    // container or sample mime type, e.g. "video/avc", "audio/mp4a-latm"
    public String mimeType;
    // RFC 6381 codecs string, e.g. "avc1.64001F"
    public String codecs;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    // bits per second
    public int bitrate = -1;
    // role flag bits: 2 alternate, 4 supplementary, 8 commentary, 0x40/0x400 captions
    public int roleFlags;
    // the track's own label
    public String label;
    // IETF BCP 47 language tag; "und" is undetermined
    public String language;
}
