// Stand-in for the media player library's MediaLoadData (renamed copy in package source).
package source;

public class MediaLoadData {
}
