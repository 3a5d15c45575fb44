package listeners;

/** Callback shapes the app's dispatchers implement. */
public final class Callbacks {
    private Callbacks() {
    }

    /** Delivers one event to a listener of the sender's list. */
    public interface Callback2 {
        void invoke(Object listener);
    }
}
