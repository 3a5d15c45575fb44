// Stand-in for the media player library's MediaLoadData: what a load carried.
package androidx.media3.exoplayer.source;

public final class MediaLoadData extends source.MediaLoadData {
}
