// Stand-in for Audience Network's RewardedVideoAd: loading reports "no fill" to its listener.
package com.facebook.ads;

import android.content.Context;

public final class RewardedVideoAd implements Ad {
    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    /**
     * Nothing is ever loaded here, unlike Audience Network: each call just posts NO_FILL to the
     * listener on the main thread, and is silent without one.
     */
    public void loadAd(RewardedVideoLoadAdConfig config) {
        NoFill.report(this, config.listener);
    }

    @Override
    public void destroy() {
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        /** Nothing is cached here, so the flag changes nothing. */
        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }
}
