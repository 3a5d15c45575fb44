// Stand-in for the media player library's FlagSet (minified m1.t_2): a set of event flags.
package m1;

public final class t_2 {
}
