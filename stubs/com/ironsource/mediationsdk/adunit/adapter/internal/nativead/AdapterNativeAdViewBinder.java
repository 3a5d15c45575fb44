// Stand-in for ironSource's AdapterNativeAdViewBinder: binds a native ad to its views (none load here).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public final class AdapterNativeAdViewBinder {
}
