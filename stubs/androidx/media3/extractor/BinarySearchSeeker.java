// Stand-in for the media player library's BinarySearchSeeker, of which the
// callers use the time converter (SeekTimestampConverter).
package androidx.media3.extractor;

public final class BinarySearchSeeker {

    /** Converts a time in microseconds to the value the seeker searches for. */
    public interface SeekTimestampConverter {
        long b(long timeUs);
    }
}
