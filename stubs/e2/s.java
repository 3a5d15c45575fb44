// Stand-in for the media player library's MediaLoadData (minified e2.s): what a load carried.
package e2;

public final class s extends source.MediaLoadData {
}
