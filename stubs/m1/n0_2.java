// Stand-in for the media player library's Timeline (minified m1.n0_2).
package m1;

public abstract class n0_2 {
}
