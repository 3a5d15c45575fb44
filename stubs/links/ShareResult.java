// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: the link an app was opened with (or null).
package links;

import dynamiclinks.DynamicLink;

public final class ShareResult {
    public final DynamicLink dynamicLink;

    public ShareResult(DynamicLink dynamicLink) {
        this.dynamicLink = dynamicLink;
    }
}
