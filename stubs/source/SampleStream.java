// Stand-in for the media player library's SampleStream (renamed copy in package source).
package source;

public interface SampleStream {
}
