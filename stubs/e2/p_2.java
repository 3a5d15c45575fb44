// Stand-in for the media player library's LoadEventInfo (minified e2.p_2): one load's details.
package e2;

public final class p_2 extends source.LoadEventInfo {
}
