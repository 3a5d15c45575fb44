// Stand-in for ironSource's AdapterNativeAdData: a native ad's texts and images (none load here).
package com.ironsource.mediationsdk.ads.nativead;

public final class AdapterNativeAdData {
}
