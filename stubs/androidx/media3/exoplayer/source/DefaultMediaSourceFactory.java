// Stand-in for the media player library's text-source holder, of which the
// callers use the extractor for subtitles that no decoder reads (UnknownSubtitlesExtractor).
package androidx.media3.exoplayer.source;

import androidx.media3.common.Format;
import androidx.media3.extractor.Extractor;


public final class DefaultMediaSourceFactory {

    /** Extractor that keeps the format of a subtitle track it cannot decode. */
    public static final class UnknownSubtitlesExtractor implements Extractor {
        public final Format a;

        public UnknownSubtitlesExtractor(Format format) {
            this.a = format;
        }
    }
}
