// Stand-in for the media player library's DRM session manager (minified s1.f_2), of which the
// callers use the release callback type (a_2).
package s1;

public final class f_2 {
    private f_2() {}

    public interface a_2 {
    }
}
