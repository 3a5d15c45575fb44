// Stand-in for the media player library's ShuffleOrder (renamed copy in package source). The
// default order plays the sources in list order.
package source;

public interface ShuffleOrder {

    final class DefaultShuffleOrder implements ShuffleOrder {
    }
}
