// Stand-in for the media player library's SubtitleExtractor (minified g3.g): reads a subtitle
// track with the given decoder.
package g3;

public final class g implements n2.n_2 {
    public final Object a;
    public final m1.u_2 b;

    public g(Object decoder, m1.u_2 format) {
        this.a = decoder;
        this.b = format;
    }
}
