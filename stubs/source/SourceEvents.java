// Stand-in for the library's page-change events (renamed copy in package source).
package source;

public final class SourceEvents {
    private SourceEvents() {}

    /** Told when the shown page changes; positionOffset is the page count. */
    public interface Listener {
        void updatePage(int position, int positionOffset);
    }
}
