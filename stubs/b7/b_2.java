// Stand-in for Google data transport's minified Encoding: the name of a payload encoding.
package b7;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
