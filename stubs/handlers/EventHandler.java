// Stand-in for Crashlytics' breadcrumb handler: one receiver of analytics events.
package handlers;

public interface EventHandler {
}
