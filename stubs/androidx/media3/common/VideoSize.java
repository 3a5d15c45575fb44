// Stand-in for the media player library's VideoSize.
package androidx.media3.common;

public final class VideoSize {
}
