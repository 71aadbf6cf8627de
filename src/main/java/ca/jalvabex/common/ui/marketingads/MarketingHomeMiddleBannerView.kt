/*
 * Middle-slot variant of the home top banner. It keeps the parent's load, impression batching and
 * click flow, and swaps only the hooks that route clicks, send tracking and report DCM ads. Its
 * tracking events send slot code "1" where the parent sends "0", and use the same banner style
 * constant.
 */
package ca.jalvabex.common.ui.marketingads

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerGioTracker
import com.ca.jalvabex.model.common.BannerItemBean

open class MarketingHomeMiddleBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarketingHomeTopBannerView(context, attrs, defStyleAttr) {

    override fun skipToLink(itemData: BannerItemBean) {
        // The DCM tracker handles the click first. The item's link goes to the skip-link callback,
        // if one is set, only when the tracker returns false.
        if (!DcmAdsTracker.doClickDcmBannerAds(itemData)) {
            mSkipLinkBlock?.invoke(itemData.link)
        }
    }

    override fun reportHomeBannerClickEvent(itemData: BannerItemBean, position: Int) {
        // Missing tracking fields are sent as empty strings, so the event always carries all three
        // values.
        val optionKey = itemData.itemTracking?.optionKey ?: ""
        val optionValue = itemData.itemTracking?.optionValue ?: ""
        val optionTitle = itemData.itemTracking?.optionTitle ?: ""
        MarketingAdsBannerGioTracker.reportHomeBannerClickEvent(
            "1",
            optionKey, optionValue, optionTitle, position,MarketingHomeTopBannerView.BANNER_STYLE
        )
    }

    override fun reportHomeBannerViewEvent(triple: Triple<String, String, String>) {
        MarketingAdsBannerGioTracker.reportHomeBannerViewEvent(
            "1", triple.first, triple.second, triple.third, "", MarketingHomeTopBannerView.BANNER_STYLE
        )
    }


    /**
     * The parent's onNormalBannerLoaded calls this with a copy of the loaded list.
     */
    override fun reportDcmAds(bannerList: List<BannerItemBean>) {
        DcmAdsTracker.reportFlowListMiddleBannerAds(bannerList)
    }

}
