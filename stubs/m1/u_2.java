// Stand-in for the media player library's Format (minified m1.u_2): one track's description.
package m1;

public final class u_2 {
    // track id
    public final String a;
    // human-readable label, may be null
    public final String b;
    // sample mime type, e.g. "video/avc"
    public final String l;

    public u_2(String id, String label, String sampleMimeType) {
        this.a = id;
        this.b = label;
        this.l = sampleMimeType;
    }

    @Override
    public String toString() {
        return b != null ? b : a != null ? a : String.valueOf(l);
    }
}
