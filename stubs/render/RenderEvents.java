// Stand-in for the web renderer's value callbacks: an ItemHolder delivers one string result to
// its listener.
package render;

public final class RenderEvents {
    private RenderEvents() {
    }

    public interface Listener {
        void deliver(String value);
    }

    public static final class ItemHolder {
        public final Listener listener;

        public ItemHolder(Listener listener) {
            this.listener = listener;
        }
    }
}
