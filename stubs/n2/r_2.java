// Stand-in for the media player library's ExtractorsFactory (minified n2.r_2).
package n2;

import android.net.Uri;

import java.util.Map;

public interface r_2 {
    /** The extractors to try, in order. */
    n_2[] b();

    /** The extractors for a given uri and response headers; by default the same as b(). */
    default n_2[] e(Uri uri, Map responseHeaders) {
        return b();
    }
}
