// Stand-in for the media player library's MaskingMediaPeriod (renamed copy in package source):
// a period of a masking source, known by its id.
package source;

public final class MaskingMediaPeriod implements MediaPeriod {
    public final MediaSource.PlayerEvent id;

    public MaskingMediaPeriod(MediaSource.PlayerEvent id) {
        this.id = id;
    }
}
