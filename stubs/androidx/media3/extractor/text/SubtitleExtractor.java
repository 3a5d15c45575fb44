// Stand-in for the media player library's SubtitleExtractor: reads a subtitle
// track with the given decoder.
package androidx.media3.extractor.text;

import androidx.media3.common.Format;
import androidx.media3.extractor.Extractor;

public final class SubtitleExtractor implements Extractor {
    public final Object a;
    public final Format b;

    public SubtitleExtractor(Object decoder, Format format) {
        this.a = decoder;
        this.b = format;
    }
}
