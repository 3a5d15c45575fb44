// Stand-in for the media player library's ExoPlayer interface (minified t1.l_2).
package t1;

public interface l_2 extends m1.i0_2 {
}
