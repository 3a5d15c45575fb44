// Stand-in for the media player library's SubtitleDecoderFactory (minified h2.b_2). The default
// factory (a) decodes no format, so subtitle tracks are kept undecoded.
package h2;

public interface b_2 {
    b_2 a = new b_2() {
        @Override
        public boolean b(m1.u_2 format) {
            return false;
        }

        @Override
        public Object a(m1.u_2 format) {
            throw new IllegalArgumentException("No subtitle decoder for " + format.l);
        }
    };

    /** Whether a decoder exists for the format. */
    boolean b(m1.u_2 format);

    /** A decoder for the format. */
    Object a(m1.u_2 format);
}
