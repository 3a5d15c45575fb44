// Stand-in for the media player library's MediaMetadata.
package androidx.media3.common;

public final class MediaMetadata {
}
