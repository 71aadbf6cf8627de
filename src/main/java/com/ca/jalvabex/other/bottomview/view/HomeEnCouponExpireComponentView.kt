/*
 * Shows a banner with a close icon, a gradient top shadow, a marquee of the model's texts and a
 * separate streamer child for the sweep animation. initViews wires clicks and styling once, and
 * initData decides visibility and binds the marquee. Taps on the banner or on the marquee go
 * through skipToLink, which checks login, opens the link of the item on display and asks the host
 * to close. Tracking and close events go to two optional listeners that stay silent until their
 * setters are called.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.other.R
import ca.jalvabex.android.other.databinding.HomeEnCouponExpireComponentLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.home.CouponExpireComponentActivityBean
import com.ca.jalvabex.model.home.CouponExpireComponentModel
import com.ca.jalvabex.spi.ServiceRegistry
import kotlin.math.max

class HomeEnCouponExpireComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<HomeEnCouponExpireComponentLayoutBinding, CouponExpireComponentModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Receives LOAD, CLOSED and JUMP action strings; while null, nothing is reported.
     */
    private var homeCouponExpireViewListener: HomeCouponExpireViewListener? = null
    /**
     * Host callback for readiness and close requests.
     */
    private var viewEventListener: HomeBottomActivityViewListener? = null

    override fun createViewBinding(): HomeEnCouponExpireComponentLayoutBinding =
        HomeEnCouponExpireComponentLayoutBinding.inflate(context.inflater, this, true)

    override fun initViews() {
        // Close only reports CLOSED and asks the host to close; the view does not hide itself
        // here.
        viewBinding.ivClose.onNoDoubleClickListener {
            viewEventListener?.onCloseViewClick()
            homeCouponExpireViewListener?.onReportTrackEvent(CouponExpireViewAction.CLOSED.type)
        }

        onNoDoubleClickListener {
            skipToLink()
        }

        // Top-to-bottom linear gradient from fully transparent to partly opaque black on the
        // shadow strip.
        viewBinding.viewTopShadow.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_00000000),
                ContextCompat.getColor(context, R.color.common_color_4D000000),
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
        }
    }

    override fun initData(data: CouponExpireComponentModel?) {
        // The view starts hidden and becomes visible only once the data check passes.
        visibility = View.GONE
        if (data == null || data.texts.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // The host is told the view is ready and LOAD is reported only after the data is accepted.
        viewEventListener?.onViewGetReadyVisible()
        homeCouponExpireViewListener?.onReportTrackEvent(CouponExpireViewAction.LOAD.type)

        viewBinding.vExpireInfoMarquee.bindData(data, {
            skipToLink()
        }, {
            startNewOneFlowing()
        })

        // The non-null assertion is covered by the check above; null entries are removed before
        // the streamer setup reads them.
        initStreamerView(data.texts!!.filterNotNull(), data.getSlideshowCount)
    }

    fun setHomeBottomActivityViewListener(listener: HomeBottomActivityViewListener) {
        viewEventListener = listener
    }

    fun setHomeCouponExpireComponentViewListener(listener: HomeCouponExpireViewListener) {
        homeCouponExpireViewListener = listener
    }

    /**
     * 开启新的一次闪流
     */
    private fun startNewOneFlowing() {
        // vStreamerView is a bound child, so this always reaches the streamer, enabling it with a
        // repeat count of 0.
        viewBinding.vStreamerView.let {
            it.setAllowAnimation(true)
            it.updateRepeatCount(0)
        }
    }

    private fun initStreamerView(
        dataList: List<CouponExpireComponentActivityBean>,
        flowingCount: Int,
    ) {
        viewBinding.vStreamerView.let {
            // 只有一条时需要手动设置闪流播放次数
            if (dataList.size == 1) {
                // The sweep is enabled only if the single entry asks for it; a slideshow count of
                // 1 gives 0 repeats and 4 gives 3, with negative results floored at 0.
                it.setAllowAnimation(dataList[0].isShowFlowing())
                it.updateRepeatCount(max(flowingCount - 1, 0))
            } else {
                // With several entries, only the first entry's flag decides whether a sweep starts
                // now.
                if (dataList.firstOrNull()?.isShowFlowing() == true) {
                    startNewOneFlowing()
                }
            }
        }
    }

    /**
     * 优惠券即将过期跳转
     */
    private fun skipToLink() {
        // Logged-out users go to login and the method stops, with no close request and no JUMP
        // report.
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context)
            return
        }
        // The link is read from the marquee item on display at tap time; null becomes an empty
        // string.
        val link = viewBinding.vExpireInfoMarquee.getOnDisplayInfo()?.actionLink
        // Only the first registered provider navigates; if none exists, the close request and
        // report below still run.
        ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
            ?.startLinkSkip(context, link.orEmpty())
        viewEventListener?.onCloseViewClick()
        homeCouponExpireViewListener?.onReportTrackEvent(CouponExpireViewAction.JUMP.type)
    }
}
