// Stand-in for the media player library's MediaCodecUtil (minified b2.t_2).
package b2;

public final class t_2 {
    private t_2() {}

    /**
     * The alternative mime type a decoder may be listed under for the format: Dolby Vision
     * streams play on HEVC or AVC decoders; other formats have none.
     */
    public static String b(m1.u_2 format) {
        if ("video/dolby-vision".equals(format.l)) {
            return "video/hevc";
        }
        return null;
    }

    /** Ranks a decoder for a format; higher is better, 0 means unusable. */
    public interface f_2 {
        int a(Object decoderInfo);
    }
}
