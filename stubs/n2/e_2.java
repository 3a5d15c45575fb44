// Stand-in for the media player library's BinarySearchSeeker (minified n2.e_2), of which the
// callers use the time converter (d_2).
package n2;

public final class e_2 {

    /** Converts a time in microseconds to the value the seeker searches for. */
    public interface d_2 {
        long b(long timeUs);
    }
}
