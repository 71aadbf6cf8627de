/*
 * Shows a tappable promotional image sized from the screen width, and stays hidden until that
 * image is ready. initData hides the view, reports loading and show tracking events, then
 * downloads the image from photoLink; only a successful download makes the view visible and tells
 * the listener. A tap reports a click event. If the user is logged out, it starts login and stops
 * there; otherwise it tells the listener to close and follows skipLink. Set the listener before
 * initData, or the ready callback is lost.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.other.databinding.HomeBottomDailyActivityLayoutBinding
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getScreenWidthPx
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import ca.jalvabex.common.utils.UserInfoHolder

import com.bumptech.glide.request.transition.Transition
import com.ca.jalvabex.model.home.CustomPopupWindowModel
import com.ca.jalvabex.other.OtherServiceHelper

import java.io.File

class HomeBottomDailyActivityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    KTXSupportConstraintLayout<HomeBottomDailyActivityLayoutBinding, CustomPopupWindowModel>(
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * Read lazily, on first use inside viewHeight.
     */
    private val screenWidthPx: Int by lazy {
        context.getScreenWidthPx
    }
    /**
     * Height follows the screen width, e.g. 1080 px * 0.221333333333 = 239.04, truncated by toInt
     * to 239 px.
     */
    private val viewHeight: Int by lazy {
        (screenWidthPx * VIEW_HEIGHT_COEFFICIENT).toInt()
    }

    companion object {
        // view height as a fraction of the screen width
        private const val VIEW_HEIGHT_COEFFICIENT = 0.221333333333
    }

    /**
     * Gets close requests and the image-ready signal; while it is null those events are dropped.
     */
    private var mViewEventListener: HomeBottomActivityViewListener? = null

    override fun createViewBinding(): HomeBottomDailyActivityLayoutBinding {
        return HomeBottomDailyActivityLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // Closing only notifies the listener, and only when popularizePlanId is non-null; the view
        // does not hide itself here.
        viewBinding.ivClose.onNoDoubleClickListener {
            viewData?.popularizePlanId?.let {
                mViewEventListener?.onCloseViewClick(it)
            }
        }
        viewBinding.ivActivityView.onNoDoubleClickListener {
            // The click is tracked before the login check, so taps by logged-out users are still
            // reported.
            onViewClick()
            //executes the login method if not logged in
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                return@onNoDoubleClickListener
            }
            // The listener is asked to close before the link is followed, so a logged-in tap both
            // dismisses and navigates.
            viewData?.popularizePlanId?.let {
                mViewEventListener?.onCloseViewClick(it)
            }
            //start link skip
            OtherServiceHelper.startLinkSkip(context, viewData?.skipLink)
        }
    }

    /**
     * Size is forced once attached, but only if the parent has already assigned layoutParams; a
     * null value is skipped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = viewHeight
        }
    }

    override fun initData(data: CustomPopupWindowModel?) {
        // Hiding first keeps an earlier image from showing while loading. The view also stays
        // hidden when data is null, the photo link is blank or the download never succeeds.
        this@HomeBottomDailyActivityView.visibility = GONE
        data ?: return
        // Returns when photoLink is null, empty or blank.
        if (!data.photoLink.isNotNullOrEmptyOrBlank()) return
        // Browse events are reported before the download finishes, so they are counted even if the
        // image never loads.
        onViewBrowse()
        GlideLoaderCompat.asDownload().downloadThumbnailFile(
            context,
            data.photoLink,
            0,
            null,
            null,
            object : OnImageLoaderListener<File> {
                // Only success is handled here; without it the view remains GONE.
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    this@HomeBottomDailyActivityView.visibility = VISIBLE
                    mViewEventListener?.onViewGetReadyVisible()
                    viewBinding.ivActivityView.load(resource)
                }
            })
    }

    fun setHomeBottomActivityViewListener(listener: HomeBottomActivityViewListener?) {
        this.mViewEventListener = listener
    }

    /**
     * Report advertising activity browsing events
     */
    private fun onViewBrowse() {
        // Reads viewData rather than the initData argument.
        viewData?.let {
            // Two events are sent in a fixed order: loading, then show.
            MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
                it.popularizePlanId,
                it.popularizePlanType,
                it.materialId,
                it.bannerType,
                PopularizeEventType.POPULARIZE_PLAN_LOADING
            )
            MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
                it.popularizePlanId,
                it.popularizePlanType,
                it.materialId,
                it.bannerType,
                PopularizeEventType.POPULARIZE_PLAN_SHOW
            )
            //DCM ads also report the view to their own report links
            if (MarketingAdsChannel.DCM.desc.equals(it.channel, true)) {
                // A DCM ad with null reportLinks skips the extra report.
                it.reportLinks?.let { links ->
                    DcmAdsTracker.doDcmViewReport(links)
                }
            }
        }
    }

    /**
     * Report advertising activity click events
     */
    private fun onViewClick() {
        // Sends only the click event; browse events come from onViewBrowse.
        viewData?.let {
            MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
                it.popularizePlanId,
                it.popularizePlanType,
                it.materialId,
                it.bannerType,
                PopularizeEventType.POPULARIZE_PLAN_CLICK
            )
        }
    }
}
