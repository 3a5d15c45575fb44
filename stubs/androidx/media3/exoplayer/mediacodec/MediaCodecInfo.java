// Stand-in for the media player library's MediaCodecInfo: one decoder.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;


public final class MediaCodecInfo {
    // decoder name
    public final String a;
    // mime type the decoder handles
    public final String b;

    public MediaCodecInfo(String name, String mimeType) {
        this.a = name;
        this.b = mimeType;
    }

    /** Whether the decoder handles the format (its sample mime type or codec mime type). */
    public final boolean c(Format format, boolean checkProfile) {
        return b.equals(format.l) || b.equals(MediaCodecUtil.b(format));
    }
}
