// Stand-in for the media player library's MediaCodecUtil.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;

public final class MediaCodecUtil {
    private MediaCodecUtil() {}

    /**
     * The alternative mime type a decoder may be listed under for the format: Dolby Vision
     * streams play on HEVC or AVC decoders; other formats have none.
     */
    public static String b(Format format) {
        if ("video/dolby-vision".equals(format.l)) {
            return "video/hevc";
        }
        return null;
    }

    /** Ranks a decoder for a format; higher is better, 0 means unusable. */
    public interface ScoreProvider {
        int a(Object decoderInfo);
    }
}
