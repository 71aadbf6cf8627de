// Stand-in for the Maticoo ads SDK (io.github.maticooads:maticoo-android-sdk), which no registry here serves and
// whose ad servers can't be reached: the options of a banner placement.
package com.maticoo.sdk.ad.banner;

public class BannerAdOptions {
    final String placementId;

    private BannerAdOptions(String placementId) {
        this.placementId = placementId;
    }

    public static class Builder {
        private final String placementId;
        private boolean autoRefresh;
        private boolean canCloseAd;

        public Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public Builder setCanCloseAd(boolean canCloseAd) {
            this.canCloseAd = canCloseAd;
            return this;
        }

        public BannerAdOptions build() {
            return new BannerAdOptions(placementId);
        }
    }
}
