// Stand-in for the media player library's MediaMetadata (renamed copy in package media).
package media;

public final class MediaInfo {
}
