// Stand-in for the media player library's MediaPeriod (renamed copy in package source).
package source;

public interface MediaPeriod {
}
