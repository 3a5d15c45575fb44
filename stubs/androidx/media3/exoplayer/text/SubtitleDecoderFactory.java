// Stand-in for the media player library's SubtitleDecoderFactory. The default
// factory (a) decodes no format, so subtitle tracks are kept undecoded.
package androidx.media3.exoplayer.text;

import androidx.media3.common.Format;

public interface SubtitleDecoderFactory {
    SubtitleDecoderFactory a = new SubtitleDecoderFactory() {
        @Override
        public boolean b(Format format) {
            return false;
        }

        @Override
        public Object a(Format format) {
            throw new IllegalArgumentException("No subtitle decoder for " + format.l);
        }
    };

    /** Whether a decoder exists for the format. */
    boolean b(Format format);

    /** A decoder for the format. */
    Object a(Format format);
}
