// Stand-in for the media player library's DrmSessionManager, of which the
// callers use the release callback type (DrmSessionReference).
package androidx.media3.exoplayer.drm;

public final class DrmSessionManager {
    private DrmSessionManager() {}

    public interface DrmSessionReference {
    }
}
