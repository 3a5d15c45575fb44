// Stand-in for the media player library's Extractor.
package androidx.media3.extractor;

public interface Extractor {
}
