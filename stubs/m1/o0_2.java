// Stand-in for the media player library's TrackGroup (minified m1.o0_2): tracks of one type
// that carry the same content.
package m1;

public final class o0_2 {
    // number of tracks
    public final int a;
    // track type: 1 audio, 2 video, 3 text, -1 unknown
    public final int c;
    // the tracks' formats
    public final u_2[] d;

    public o0_2(int type, u_2... formats) {
        this.a = formats.length;
        this.c = type;
        this.d = formats;
    }
}
