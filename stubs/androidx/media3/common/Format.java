// Stand-in for the media player library's Format: one track's description, the
// renamed copy's (media.Format) under its real package.
package androidx.media3.common;

public final class Format extends media.Format {
    // track id
    public final String a;
    // human-readable label, may be null
    public final String b;
    // sample mime type, e.g. "video/avc"
    public final String l;

    public Format(String id, String label, String sampleMimeType) {
        this.a = id;
        this.b = this.label = label;
        this.l = this.mimeType = sampleMimeType;
    }
}
