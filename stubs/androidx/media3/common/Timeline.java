// Stand-in for the media player library's Timeline.
package androidx.media3.common;

public abstract class Timeline {
}
