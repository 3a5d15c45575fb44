// Stand-in for the media player library's DrmSessionEventListener (renamed copy in package drm).
package drm;

import source.MediaSource;

public interface DrmSessionEventListener {
    /** Keys loaded. */
    void B(int windowIndex, MediaSource.PlayerEvent mediaPeriodId);
    /** Keys restored. */
    void E(int windowIndex, MediaSource.PlayerEvent mediaPeriodId);
    /** Keys removed. */
    void V(int windowIndex, MediaSource.PlayerEvent mediaPeriodId);
    /** Session released. */
    void i0(int windowIndex, MediaSource.PlayerEvent mediaPeriodId);
    void onDrmSessionAcquired(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, int state);
    void onDrmSessionManagerError(int windowIndex, MediaSource.PlayerEvent mediaPeriodId, Exception error);
    /** Deprecated acquired callback without a state; does nothing by default. */
    default void w() {}
}
