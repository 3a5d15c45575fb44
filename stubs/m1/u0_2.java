// Stand-in for the media player library's VideoSize (minified m1.u0_2).
package m1;

public final class u0_2 {
}
