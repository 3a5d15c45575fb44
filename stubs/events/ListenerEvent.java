// Stand-in for Firebase components' event: what a ListenerRegistry entry is sent.
package events;

public final class ListenerEvent {
}
