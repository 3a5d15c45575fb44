// Stand-in for the media player library's MediaCodecInfo (minified b2.o_2): one decoder.
package b2;

public final class o_2 {
    // decoder name
    public final String a;
    // mime type the decoder handles
    public final String b;

    public o_2(String name, String mimeType) {
        this.a = name;
        this.b = mimeType;
    }

    /** Whether the decoder handles the format (its sample mime type or codec mime type). */
    public final boolean c(m1.u_2 format, boolean checkProfile) {
        return b.equals(format.l) || b.equals(t_2.b(format));
    }
}
