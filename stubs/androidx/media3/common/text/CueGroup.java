// Stand-in for the media player library's CueGroup: the text cues shown now.
package androidx.media3.common.text;

public final class CueGroup {
}
