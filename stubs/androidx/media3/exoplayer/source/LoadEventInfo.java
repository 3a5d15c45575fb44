// Stand-in for the media player library's LoadEventInfo: one load's details.
package androidx.media3.exoplayer.source;


public final class LoadEventInfo extends source.LoadEventInfo {
}
