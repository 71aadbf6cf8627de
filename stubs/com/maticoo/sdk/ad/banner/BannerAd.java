// Stand-in for the Maticoo ads SDK (io.github.maticooads:maticoo-android-sdk), which no registry here serves and
// whose ad servers can't be reached: a banner whose load fails, as no ad is available.
package com.maticoo.sdk.ad.banner;

import android.content.Context;

import com.maticoo.sdk.ad.utils.error.Error;

public class BannerAd {
    private final BannerAdOptions options;
    private BannerAdListener listener;

    public BannerAd(Context context, BannerAdOptions options) {
        this.options = options;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onBannerAdFailed(options.placementId, new Error(Error.NO_FILL, "ads not available"));
        }
    }

    public void destroy() {
        listener = null;
    }
}
