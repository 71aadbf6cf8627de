/*
 * Shows a carousel of MarketingAdsBannerModel banners and reports its events. Every item gets a
 * load event once the pages are set. An item gets a show event the first time its idempotent key
 * is seen, either on page selection or directly when the list holds one item, which never pages. A
 * tap reports a click event before the item's link is opened. The keys already reported live in
 * selectedEventReportRecords, which initData clears before the base class builds the pages, and
 * auto play follows window attachment and the host lifecycle but only starts while the view is at
 * least partly on screen.
 */
package ca.jalvabex.common.ui.marketingads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import ca.jalvabex.android.common.getSafeValue
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.ktx.isPartiallyVisible
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel

/**
 * @description MA Banner样式展示基类
 */
abstract class AbstractMarketingAdsBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarketingAdsBannerBaseView<MarketingAdsBannerModel>(context, attrs, defStyleAttr) {

    /**
     * 记录已经上报事件的Banner
     */
    protected val selectedEventReportRecords = mutableListOf<String>()

    /**
     * The observer is added both in init and on attach; Lifecycle ignores adding the same observer
     * twice, so one view gets one set of resume and pause callbacks.
     */
    private val lifecycleObserver = DefaultLifecycleObserverImpl()

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun initViews() {
        viewBinding.bannerView.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val view: View? = viewBinding.bannerView.views.getSafeValue(position)
                // The item comes from the page view's tag, set under bannerItemViewTag when the
                // page was made; a page whose tag is missing or of another type reports nothing.
                val itemData = view?.getTag(bannerItemViewTag)
                // Items with no key are never reported as shown here, since the key is what stops
                // a second show report when the carousel wraps back to a page.
                if (itemData is MarketingAdsBannerModel && !itemData.idempotent.isNullOrEmptyOrBlank()) {
                    if (!selectedEventReportRecords.contains(itemData.idempotent!!)) {
                        selectedEventReportRecords.add(itemData.idempotent!!)
                        reportMartingAdsBannerTrackerEvent(
                            itemData,
                            PopularizeEventType.POPULARIZE_PLAN_SHOW
                        )
                        mBannerShowBlock?.invoke(itemData)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        // On attach, play restarts through the delayed visibility check rather than at once.
        startAutoPlayWhenVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
        stopAutoPlay()
    }

    /**
     * 可见的情况下开启轮播
     */
    fun startAutoPlayWhenVisible() {
        // Visibility is read 200 ms after the call, not at the moment of attach or resume; if the
        // view is hidden then, play is stopped.
        viewBinding.bannerView.postDelayed({
            if (isPartiallyVisible()) {
                viewBinding.bannerView.startAutoPlay()
                // With one item the page never changes, so this call reports its show event once
                // it is visible.
                reportOnlyOneItemViewShowEvent()
            } else {
                viewBinding.bannerView.stopAutoPlay()
            }
        }, 200L)
    }

    /**
     * 停止轮播
     */
    fun stopAutoPlay() {
        viewBinding.bannerView.stopAutoPlay()
    }

    override fun initData(data: MarketingAdsBannerViewModel<MarketingAdsBannerModel>?) {
        // Clearing before super.initData lets a new list report shows again, and the one-item
        // report reached through initBanner and onNormalBannerLoaded checks against an empty
        // record.
        selectedEventReportRecords.clear()
        super.initData(data)
    }

    override fun getBannerAdType(itemData: MarketingAdsBannerModel): String {
        return itemData.channel.orEmpty()
    }

    override fun getBannerImageUrl(itemData: MarketingAdsBannerModel): String {
        return itemData.photoLink.orEmpty()
    }

    /**
     * 普通banner点击
     */
    override fun onNormalBannerClick(
        itemData: MarketingAdsBannerModel,
        position: Int
    ) {
        reportMartingAdsBannerTrackerEvent(itemData, PopularizeEventType.POPULARIZE_PLAN_CLICK)
        // The channel match ignores case; the DCM path hands skipLink to DcmAdsTracker even when
        // it is empty.
        if (MarketingAdsChannel.DCM.desc.equals(itemData.channel, true)) {
            DcmAdsTracker.doClickMarketingAdsBannerDcmAds(itemData.skipLink)
        } else {
            //跳转的链接
            itemData.skipLink?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                //跳转
                mSkipLinkBlock?.invoke(it)
            } ?: let {
                // A missing or blank link opens nothing, and the tap is only logged to Sentry.
                SentryMetricsV2.captureEvent {
                    module("MarketingAdsBannerView")
                    eventKey("MarketingAdsBannerView")
                    message { message("Banner广告link为空") }
                }
            }
        }
    }

    override fun onNormalBannerLoaded() {
        // This runs for every new list, and load events are not deduplicated.
        viewData?.bannerList?.forEach {
            reportMartingAdsBannerTrackerEvent(it, PopularizeEventType.POPULARIZE_PLAN_LOADING)
        }
        //上报Banner展示
        DcmAdsTracker.reportMarketingAdsBanner(viewData?.bannerList)
        // The single item's show is reported here whether or not the view is on screen; the record
        // then keeps a later visible start from reporting it twice.
        reportOnlyOneItemViewShowEvent()
    }

    /**
     * 只有一条数据的时候上报show event
     */
    protected fun reportOnlyOneItemViewShowEvent() {
        // The list must hold exactly one item whose key is not blank and not yet recorded; an
        // empty list or two or more items report nothing here.
        viewData?.bannerList?.takeIf {
            it.isNotEmpty() && it.size == 1 && it.first().idempotent.isNotNullOrEmptyOrBlank() && !selectedEventReportRecords.contains(
                it.first().idempotent
            )
        }?.let { array ->
            array.first().let {
                selectedEventReportRecords.add(it.idempotent!!)
                reportMartingAdsBannerTrackerEvent(it, PopularizeEventType.POPULARIZE_PLAN_SHOW)
                mBannerShowBlock?.invoke(it)
            }
        }
    }

    /**
     * 上报MartingAdsBannerTrackerEvent
     */
    protected fun reportMartingAdsBannerTrackerEvent(
        itemData: MarketingAdsBannerModel,
        eventType: PopularizeEventType
    ) {
        // Only the plan id, plan type, material id and banner type of the item are passed, along
        // with the event type.
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            popularizeId = itemData.popularizePlanId,
            popularizeType = itemData.popularizePlanType,
            materialId = itemData.materialId,
            bannerType = itemData.bannerType,
            eventType = eventType
        )
    }


    private inner class DefaultLifecycleObserverImpl : DefaultLifecycleObserver {
        /**
         * Resume and pause of the host lifecycle start and stop play, the same as attach and
         * detach.
         */
        override fun onResume(owner: LifecycleOwner) {
            startAutoPlayWhenVisible()
        }

        override fun onPause(owner: LifecycleOwner) {
            stopAutoPlay()
        }
    }

}
