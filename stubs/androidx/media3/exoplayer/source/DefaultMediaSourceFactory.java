// Stand-in for the media player library's text-source holder, of which the
// callers use the extractor for subtitles that no decoder reads (b_2).
package androidx.media3.exoplayer.source;

import androidx.media3.common.Format;
import androidx.media3.extractor.Extractor;


public final class DefaultMediaSourceFactory {

    /** Extractor that keeps the format of a subtitle track it cannot decode. */
    public static final class b_2 implements Extractor {
        public final Format a;

        public b_2(Format format) {
            this.a = format;
        }
    }
}
