// Stand-in for the media player library's CueGroup (minified o1.b_2): the text cues shown now.
package o1;

public final class b_2 {
}
