// Stand-in for the media player library's TrackGroup: tracks of one type
// that carry the same content.
package androidx.media3.common;


public final class TrackGroup {
    // number of tracks
    public final int a;
    // track type: 1 audio, 2 video, 3 text, -1 unknown
    public final int c;
    // the tracks' formats
    public final Format[] d;

    public TrackGroup(int type, Format... formats) {
        this.a = formats.length;
        this.c = type;
        this.d = formats;
    }
}
