/*
 * Banner ad view that shows one marketing image sized to the screen width and reports its display
 * and click events. initData hides the view unless a photo link is present. Otherwise it sizes and
 * loads the image and reports a loading event to MarketingAdsBannerTracker and DcmAdsTracker. A
 * tap reports a click event, then sends the skip link to DcmAdsTracker for the DCM channel or to
 * the first FeatureMainProvider found.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderSuccessAdsBannerViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.getScreenWidthPx
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.model.marketingads.PaySuccessBannerImageMode
import com.ca.jalvabex.spi.ServiceRegistry

class OrderSuccessAdsBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<OrderSuccessAdsBannerViewLayoutBinding, MarketingAdsBannerModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Read once on first use and then cached for the view's lifetime by lazy.
     */
    private val screenWidth by lazy { context.getScreenWidthPx }

    companion object {
        /**
         * Height-to-width ratios for the banner image, chosen by imageMode in initData.
         */
        const val BANNER_RADIO_LARGE = 0.47863248
        const val BANNER_RADIO_SMALL: Double = 0.1965812
        const val BANNER_DEFAULT_PADDING = 24
    }

    override fun createViewBinding(): OrderSuccessAdsBannerViewLayoutBinding {
        return OrderSuccessAdsBannerViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        this.onNoDoubleClickListener {
            handleBannerClick()
        }
    }

    private fun handleBannerClick() {
        // Null viewData makes a tap do nothing, not even the click report.
        viewData?.let {
            MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
                it.popularizePlanId,
                it.popularizePlanType,
                it.materialId,
                it.bannerType,
                PopularizeEventType.POPULARIZE_PLAN_CLICK
            )
            // The channel match ignores case; a null channel fails the match and falls through to
            // the provider branch.
            if (MarketingAdsChannel.DCM.desc.equals(it.channel, true)) {
                DcmAdsTracker.doClickMarketingAdsBannerDcmAds(it.skipLink)
            } else {
                // Outside the DCM branch, a null skipLink skips navigation, although the click has
                // already been reported.
                it.skipLink?.let {
                    val provider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().toList().firstOrNull()
                    provider?.startLinkSkip(context, it)
                }
            }
        }
    }

    override fun initData(data: MarketingAdsBannerModel?) {
        // Shown only when photoLink is non-null and not empty or blank; otherwise the view is GONE
        // and no event is reported.
        if (data?.photoLink.isNotNullOrEmptyOrBlank()) {
            visibility = View.VISIBLE
            viewBinding.ivAdBanner.layoutParams = viewBinding.ivAdBanner.layoutParams.apply {
                val radio = if (data?.imageMode == PaySuccessBannerImageMode.SMALL.mode) {
                    //small size
                    BANNER_RADIO_SMALL
                } else {
                    //big size
                    BANNER_RADIO_LARGE
                }
                width = screenWidth - 24.dp2px()
                // Example: on a 1080px screen where 24dp is 72px, width is 1008 and the large
                // ratio gives a height of 482; the small ratio gives 198.
                height = (width * radio).toInt()
            }
            // The same placeholder drawable is used while loading and on error.
            viewBinding.ivAdBanner.loadThumbnail(
                data?.photoLink,
                placeHolder = R.drawable.ui_icon_placeholder,
                error = R.drawable.ui_icon_placeholder
            )
            data?.let {
                handleBannerView(it)
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Handling Display Events of Promotional Advertising Marketing
     */
    private fun handleBannerView(data: MarketingAdsBannerModel) {
        // Runs on every initData call that has a photo link, so rebinding reports the loading
        // event again.
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_LOADING
        )
        DcmAdsTracker.reportMarketingAdsBanner(mutableListOf(data))
    }
}
