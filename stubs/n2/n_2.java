// Stand-in for the media player library's Extractor (minified n2.n_2).
package n2;

public interface n_2 {
}
