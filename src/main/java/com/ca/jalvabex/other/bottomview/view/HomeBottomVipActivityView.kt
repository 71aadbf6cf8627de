/*
 * Shows a marketing VIP activity banner at the bottom of the home screen, built from a
 * VipPopupWindowModel. It reports loading, show and click events to MarketingAdsBannerTracker.
 * initData hides the view for null data; otherwise it makes it visible, sends the loading and show
 * events, notifies the listener, and fills in the title, subtitle and button. A tap on the banner
 * first records a click, then either starts login or closes by plan id and follows skipLink. All
 * tracking reads viewData, not the argument passed to initData.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.other.R
import ca.jalvabex.android.other.databinding.HomeBottomVipActivityLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.gone
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.visible
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.home.VipPopupWindowModel
import com.ca.jalvabex.other.OtherServiceHelper

class HomeBottomVipActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): KTXSupportConstraintLayout<HomeBottomVipActivityLayoutBinding, VipPopupWindowModel>(context, attrs, defStyleAttr) {

    /**
     * Optional receiver of close and ready-to-show events; every call is null-safe, so events are
     * dropped while no listener is set.
     */
    private var mViewEventListener : HomeBottomActivityViewListener? = null

    override fun createViewBinding(): HomeBottomVipActivityLayoutBinding {
        // The two-argument inflate adds the layout's contents directly into this view as their
        // parent.
        return HomeBottomVipActivityLayoutBinding.inflate(getInflater(context),this)
    }

    override fun initViews() = with(viewBinding) {
        ivClose.onNoDoubleClickListener {
            // Close fires only when a popularizePlanId exists; without one, tapping the icon does
            // nothing.
            viewData?.popularizePlanId?.let { mViewEventListener?.onCloseViewClick(it) }
        }
        this@HomeBottomVipActivityView.onNoDoubleClickListener {
            // The click is tracked before the login check, so taps from logged-out users are
            // counted too.
            onViewClick()
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                return@onNoDoubleClickListener
            }
            // Close is reported with the plan id before navigating. If the id is null, no close is
            // sent but skipLink still opens.
            viewData?.popularizePlanId?.let { mViewEventListener?.onCloseViewClick(it) }
            OtherServiceHelper.startLinkSkip(context, viewData?.skipLink)
        }
        // Shadow strip that fades from transparent at the top to translucent black at the bottom.
        viewTopShadow.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_00000000),
                ContextCompat.getColor(context, R.color.common_color_4D000000)
            )
            shape = GradientDrawable.RECTANGLE
        }
    }

    override fun initData(data: VipPopupWindowModel?) {
        data?.let {
            visible()
            // Tracking runs before the texts are bound and uses viewData from the base class
            // rather than the data argument.
            onViewBrowse()
            mViewEventListener?.onViewGetReadyVisible()
            with(viewBinding) {
                tvGoLink.text = data.btnTitle
                tvActivityTitle.text = data.title.getFTHtmlFormatValue()
                tvActivitySubTitle.text = data.subTitle.getFTHtmlFormatValue()
                // The subtitle row collapses when the raw subTitle is null, empty or blank.
                tvActivitySubTitle.visibility = if ( data.subTitle.isNotNullOrEmptyOrBlank() ) View.VISIBLE else View.GONE
            }
        } ?: gone()
    }

    fun setHomeBottomActivityViewListener(listener: HomeBottomActivityViewListener?) {
        this.mViewEventListener = listener
    }

    /**
     * Sends two tracker events for each display, LOADING and then SHOW, with the same plan id,
     * plan type, material id and banner type. Nothing is sent when viewData is null.
     */
    private fun onViewBrowse() {
        viewData?.let { modelData ->
            MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
                modelData.popularizePlanId,
                modelData.popularizePlanType,
                modelData.materialId,
                modelData.bannerType,
                PopularizeEventType.POPULARIZE_PLAN_LOADING
            )
            MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
                modelData.popularizePlanId,
                modelData.popularizePlanType,
                modelData.materialId,
                modelData.bannerType,
                PopularizeEventType.POPULARIZE_PLAN_SHOW
            )
        }
    }

    /**
     * Sends a single CLICK event with the same identifying fields as onViewBrowse; it is skipped
     * when viewData is null.
     */
    private fun onViewClick() {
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
