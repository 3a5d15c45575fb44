// Stand-in for Firebase Analytics' connector registration handle.
package measurement;

public final class ConnectorHandle {
}
