// Stand-in for Audience Network's RewardedInterstitialAd: loading reports "no fill" to its listener.
package com.facebook.ads;

import android.content.Context;

public final class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public RewardedInterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedInterstitialAdLoadConfigBuilder();
    }

    /**
     * Never fetches an ad: unlike Audience Network, each load only posts onError with NO_FILL to
     * the main thread, and does nothing without a listener.
     */
    public void loadAd(RewardedInterstitialLoadAdConfig config) {
        NoFill.report(this, config.listener);
    }

    @Override
    public void destroy() {
    }

    public static final class RewardedInterstitialLoadAdConfig {
        final RewardedInterstitialAdListener listener;

        RewardedInterstitialLoadAdConfig(RewardedInterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class RewardedInterstitialAdLoadConfigBuilder {
        private RewardedInterstitialAdListener listener;

        public RewardedInterstitialAdLoadConfigBuilder withAdListener(RewardedInterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        /** Nothing is cached here, so the flag changes nothing. */
        public RewardedInterstitialAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public RewardedInterstitialLoadAdConfig build() {
            return new RewardedInterstitialLoadAdConfig(listener);
        }
    }
}
