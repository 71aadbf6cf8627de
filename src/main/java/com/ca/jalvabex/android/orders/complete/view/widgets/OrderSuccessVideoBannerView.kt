/*
 * A tap handler is set once in initViews. initData decides whether the view is shown, fills in the
 * texts, starts the video and reports a load event. handleBannerClick reads viewData at the moment
 * of the tap, so it acts on the latest model held by the base class. With no model, a tap does
 * nothing. The click is reported before the link is opened, whichever way it is opened.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.databinding.OrderPaySuccessAdsVideoBannerLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.spi.ServiceRegistry

/**
 * The pay-success video ad: title, subtitle and a muted looping video. Shown only with a non-blank
 * video url; a tap anywhere is handled like a banner tap (reported, then DCM or the skip link).
 */
class OrderSuccessVideoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderPaySuccessAdsVideoBannerLayoutBinding, MarketingAdsBannerModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderPaySuccessAdsVideoBannerLayoutBinding {
        return OrderPaySuccessAdsVideoBannerLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        this.onNoDoubleClickListener {
            handleBannerClick()
        }
    }

    private fun handleBannerClick() {
        viewData?.let {
            MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
                it.popularizePlanId,
                it.popularizePlanType,
                it.materialId,
                it.bannerType,
                PopularizeEventType.POPULARIZE_PLAN_CLICK
            )
            // The channel is compared with the DCM channel's desc, ignoring case. A null channel
            // counts as not DCM.
            if (MarketingAdsChannel.DCM.desc.equals(it.channel, true)) {
                DcmAdsTracker.doClickMarketingAdsBannerDcmAds(it.skipLink)
            } else {
                it.skipLink?.let { link ->
                    val provider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
                    provider?.startLinkSkip(context, link)
                }
            }
        }
    }

    override fun initData(data: MarketingAdsBannerModel?) {
        val videoUrl = data?.videoUrl
        // Hidden when there is no model or when the video URL is null, empty or blank. The early
        // return also skips the tracking calls below, so a hidden banner reports no load.
        if (data == null || videoUrl == null || !videoUrl.isNotNullOrEmptyOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvTitle.text = data.title
        viewBinding.tvSubTitle.text = data.subTitle
        viewBinding.videoView.apply {
            setVideoUrl(videoUrl, true, true)
            // Mute is set before startVideo, so playback starts muted.
            setMute(true)
            startVideo()
        }
        // A load is reported each time initData shows the banner, so binding the same model twice
        // reports it twice.
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_LOADING
        )
        // The model is also handed to the DCM tracker in a one-element list, whatever its channel
        // is.
        DcmAdsTracker.reportMarketingAdsBanner(mutableListOf(data))
    }
}
