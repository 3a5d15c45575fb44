// Stand-in for the media player library's Format (minified m1.u_2): one track's description, the
// renamed copy's (media.Format) under its minified name.
package m1;

public final class u_2 extends media.Format {
    // track id
    public final String a;
    // human-readable label, may be null
    public final String b;
    // sample mime type, e.g. "video/avc"
    public final String l;

    public u_2(String id, String label, String sampleMimeType) {
        this.a = id;
        this.b = this.label = label;
        this.l = this.mimeType = sampleMimeType;
    }
}
