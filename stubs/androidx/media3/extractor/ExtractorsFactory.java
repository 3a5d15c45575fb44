// Stand-in for the media player library's ExtractorsFactory.
package androidx.media3.extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    /** The extractors to try, in order. */
    Extractor[] b();

    /** The extractors for a given uri and response headers; by default the same as b(). */
    default Extractor[] e(Uri uri, Map responseHeaders) {
        return b();
    }
}
