// Stand-in for Firebase Analytics' connector. Google Analytics is not on this device, so every
// listener registration is refused (null).
package measurement;

import analytics.ConnectorListener;

public final class AnalyticsConnector {
    public ConnectorHandle registerListener(String origin, ConnectorListener listener) {
        return null;
    }
}
