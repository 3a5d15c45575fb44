// Stands in for AndroidX's Fragment under its real name; the same class as the minified q.
package androidx.fragment.app;

public class Fragment extends q {
}
