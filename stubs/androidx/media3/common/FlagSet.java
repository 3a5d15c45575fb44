// Stand-in for the media player library's FlagSet: a set of event flags.
package androidx.media3.common;

public final class FlagSet {
}
