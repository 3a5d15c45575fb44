// Stand-in for Firebase components' event handler, as registered on the event bus.
package events;

public interface ListenerRegistry {
    void dispatch(ListenerEvent event);
}
