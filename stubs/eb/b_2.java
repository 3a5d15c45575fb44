// Stand-in for Firebase encoders' minified EncodingException: a value could not be encoded.
package eb;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
