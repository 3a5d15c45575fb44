// Stands in for a minified AndroidX string helper: appends an int and a tail to a builder.
package androidx.appcompat.widget;

public final class d_2 {
    private d_2() {
    }

    /** sb + value + tail, as a String. */
    public static String e(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
