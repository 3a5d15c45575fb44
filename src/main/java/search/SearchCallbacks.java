package search;

/** Callback holders that search work hands its result strings to. */
public final class SearchCallbacks {
    private SearchCallbacks() {
    }

    /** Receives one value (a suggestion or a query) on the thread that delivers it. */
    public interface ValueListener {
        void onValue(String value);
    }

    /** Holds the listener a search value is delivered to. */
    public static final class CallbackHolder {
        public final ValueListener listener;

        public CallbackHolder(ValueListener listener) {
            this.listener = listener;
        }
    }
}
