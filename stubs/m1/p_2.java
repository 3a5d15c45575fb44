// Stand-in for the media player library's MediaMetadata (minified m1.p_2).
package m1;

public final class p_2 {
}
