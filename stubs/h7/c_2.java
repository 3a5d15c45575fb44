// Stand-in for Google data transport's minified LogEventDropped; a_2 is why events were dropped.
package h7;

public final class c_2 {
    private c_2() {
    }

    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
