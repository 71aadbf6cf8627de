/*
 * Shows up to two marketing banners side by side on the mine page and reports their ad tracking
 * events. initData trims the list to two items and hides the whole view when nothing is left.
 * Otherwise it loads each image and then reports loading and show events through onBannerView.
 * Click handlers set up in initViews read viewData, report a click event and then open the
 * banner's skip link, either through the DCM tracker or the general link handler. All per-banner
 * events go through one helper that forwards the banner's plan, material and type fields.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.other.R
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker

import com.ca.jalvabex.customer.databinding.MinePageOneRowTwoBannerViewBinding
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.other.OtherServiceHelper

/**
 *
 *
 * 我的页面 - - - - 一行两个banner
 *
 *
 * */
class MineOneRowTwoBannerView : KTXSupportConstraintLayout<MinePageOneRowTwoBannerViewBinding, List<MarketingAdsBannerModel>?> {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr:Int = 0) : super(context, attrs,defStyleAttr)

    override fun initData(data: List<MarketingAdsBannerModel>?) {
        // With three banners only the first two are used; with one banner, the right image gets a
        // null link and the view still shows.
        data?.take(2)?.takeIf { it.isNotEmpty() }?.let {
            visibility = View.VISIBLE
            loadImage(viewBinding.ivAdsLeft, it[0].photoLink)
            loadImage(viewBinding.ivAdsRight, it.getOrNull(1)?.photoLink)

            onBannerView()
        } ?: run {
            visibility = View.GONE
        }
    }

    override fun createViewBinding(): MinePageOneRowTwoBannerViewBinding {
        return MinePageOneRowTwoBannerViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.ivAdsLeft.onNoDoubleClickListener {
            viewData?.let {
                it[0]?.let {  itemData ->
                    onBannerClick(itemData)
                }
            }
        }
        viewBinding.ivAdsRight.onNoDoubleClickListener {
            viewData?.let {
                // getOrNull keeps a tap on the right image from doing anything when only one
                // banner exists.
                it.getOrNull(1)?.let {  itemData ->
                    onBannerClick(itemData)
                }
            }
        }
    }

    private fun loadImage(imageView: GlideImageViewCompat, photo: String?) {
        // The same placeholder drawable is used both while loading and on error.
        imageView.loadThumbnail(photo, placeHolder = R.drawable.common_icon_placeholder_home_banner, error = R.drawable.common_icon_placeholder_home_banner)
    }

    private fun onBannerView(){
        // Reads viewData rather than the trimmed list, so the DCM report at the end receives
        // viewData whole.
        viewData?.let {
            // For each banner present, loading is reported before show.
            reportMartingAdsBannerTrackerEvent(it[0],PopularizeEventType.POPULARIZE_PLAN_LOADING)
            reportMartingAdsBannerTrackerEvent(it[0],PopularizeEventType.POPULARIZE_PLAN_SHOW)

            it.getOrNull(1)?.let { second ->
                reportMartingAdsBannerTrackerEvent(second,PopularizeEventType.POPULARIZE_PLAN_LOADING)
                reportMartingAdsBannerTrackerEvent(second,PopularizeEventType.POPULARIZE_PLAN_SHOW)
            }

            //dcm
            DcmAdsTracker.reportMarketingAdsBanner(it)
        }
    }
    private fun onBannerClick(itemData: MarketingAdsBannerModel){
        // The click is tracked before navigation, whatever the channel.
        reportMartingAdsBannerTrackerEvent(itemData,PopularizeEventType.POPULARIZE_PLAN_CLICK)

        // The channel is matched to the DCM description ignoring case, so "dcm" and "DCM" both
        // take the DCM path.
        if (MarketingAdsChannel.DCM.desc.equals(itemData.channel,true)){
            DcmAdsTracker.doClickMarketingAdsBannerDcmAds(itemData.skipLink)
        }else{
            // 处理link跳转
            OtherServiceHelper.startLinkSkip(context, itemData.skipLink)
        }
    }

    private fun reportMartingAdsBannerTrackerEvent(itemData: MarketingAdsBannerModel,eventType: PopularizeEventType){
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(itemData.popularizePlanId,itemData.popularizePlanType,itemData.materialId,itemData.bannerType,eventType)
    }
}
