// Stand-in for the media player library's LoadEventInfo (renamed copy in package source).
package source;

public class LoadEventInfo {
}
