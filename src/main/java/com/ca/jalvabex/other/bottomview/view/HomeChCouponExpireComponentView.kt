/*
 * Shows a tinted banner whose marquee cycles through the model's texts, with a close icon and a
 * styled check-now button, and drives a sweep animation on the root view. initViews sets up
 * styling and clicks once, then initData shows or hides the banner and binds the marquee. A tap on
 * the banner and the marquee's click callback both go through skipToLink. skipToLink requires
 * login, opens the link of the item on display, then asks the host to close the banner. Host
 * callbacks go to two optional listeners, and until the setters are called those calls do nothing.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.other.R
import ca.jalvabex.android.other.databinding.HomeChCouponExpireComponentLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.home.CouponExpireComponentActivityBean
import com.ca.jalvabex.model.home.CouponExpireComponentModel
import com.ca.jalvabex.spi.ServiceRegistry
import com.jalvabex.ca.common.widgets.basic.StreamerView
import kotlin.math.max

class HomeChCouponExpireComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<HomeChCouponExpireComponentLayoutBinding, CouponExpireComponentModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Receives tracking action strings (LOAD, CLOSED, JUMP); while null, no events are reported.
     */
    private var homeCouponExpireViewListener: HomeCouponExpireViewListener? = null
    /**
     * Host callback for readiness and close requests, used by both the close icon and skipToLink.
     */
    private var viewEventListener: HomeBottomActivityViewListener? = null

    override fun createViewBinding(): HomeChCouponExpireComponentLayoutBinding =
        HomeChCouponExpireComponentLayoutBinding.inflate(context.inflater, this, true)

    override fun initViews() {
        background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_FDECF0)
        }
        // A tap on the banner itself follows the same login-then-link path as the marquee.
        onNoDoubleClickListener {
            skipToLink()
        }
        // Closing only notifies the host and reports CLOSED; hiding the view is left to the
        // listener.
        viewBinding.ivExpireClose.onNoDoubleClickListener {
            viewEventListener?.onCloseViewClick()
            homeCouponExpireViewListener?.onReportTrackEvent(CouponExpireViewAction.CLOSED.type)
        }
        viewBinding.tvExpireCheckNow.background = shapeDrawable {
            cornerRadius = 4f.dp2px()
            color = ContextCompat.getColor(context, R.color.common_color_FE3810)
            shape = GradientDrawable.RECTANGLE
        }
        viewBinding.vExpireInfoMarquee.apply {
            setHomeBottomCouponExpireMarqueeListener(object :
                HomeBottomCouponExpireMarqueeListener {
                // When the marquee reports its countdown has finished, the whole banner is hidden
                // directly, without notifying either listener.
                override fun countdownFinish() {
                    this@HomeChCouponExpireComponentView.visibility = View.GONE
                }
            })
        }
    }

    override fun initData(data: CouponExpireComponentModel?) {
        // Null data or a null or empty text list hides the banner before any callback, so LOAD is
        // reported only for banners that are actually shown.
        if (data == null || data.texts.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        viewEventListener?.onViewGetReadyVisible()
        homeCouponExpireViewListener?.onReportTrackEvent(CouponExpireViewAction.LOAD.type)
        // The first callback reuses the link jump; the second starts one new sweep.
        viewBinding.vExpireInfoMarquee.bindData(data, {
            skipToLink()
        }, {
            startNewOneFlowing()
        })

        // The non-null assertion is covered by the isNullOrEmpty check above; null entries are
        // dropped before the streamer setup looks at them.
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
        (viewBinding.root as? StreamerView)?.let {
            // Enables the sweep with a repeat count of 0; if the binding's root is not a
            // StreamerView, nothing happens.
            it.setAllowAnimation(true)
            it.updateRepeatCount(0)
        }
    }

    private fun initStreamerView(
        dataList: List<CouponExpireComponentActivityBean>,
        flowingCount: Int,
    ) {
        (viewBinding.root as? StreamerView)?.let {
            // 只有一条时需要手动设置闪流播放次数
            if (dataList.size == 1) {
                // The sweep runs only if the single entry asks for it, and repeats the slideshow
                // count minus one, floored at 0: a count of 3 gives 2 repeats, and 0 or 1 gives 0.
                it.setAllowAnimation(dataList[0].isShowFlowing())
                it.updateRepeatCount(max(flowingCount - 1, 0))
            } else {
                // With several entries, only the first entry's flag is checked here;
                // startNewOneFlowing is also handed to the marquee as its second callback.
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
        // A logged-out user is sent to login and nothing else happens: no jump, no close request,
        // no JUMP report.
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context)
            return
        }
        // The link comes from the item the marquee shows at tap time; a missing item or link
        // becomes an empty string.
        val link = viewBinding.vExpireInfoMarquee.getOnDisplayInfo()?.actionLink
        // Only the first registered FeatureMainProvider is used; with none registered no
        // navigation happens, yet the close request and JUMP report below still run.
        ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
            ?.startLinkSkip(context, link.orEmpty())
        viewEventListener?.onCloseViewClick()
        homeCouponExpireViewListener?.onReportTrackEvent(CouponExpireViewAction.JUMP.type)
    }
}
