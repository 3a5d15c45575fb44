// Stand-in for Google data transport's TransportContext: one destination events are sent to.
package transport;

public final class TransportContext {
}
