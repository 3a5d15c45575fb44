// Stand-in for the media player library's text-source holder (minified e2.l_2), of which the
// callers use the extractor for subtitles that no decoder reads (b_2).
package e2;

public final class l_2 {

    /** Extractor that keeps the format of a subtitle track it cannot decode. */
    public static final class b_2 implements n2.n_2 {
        public final m1.u_2 a;

        public b_2(m1.u_2 format) {
            this.a = format;
        }
    }
}
