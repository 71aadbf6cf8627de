/*
 * Builds the top of the payment result page: order status, estimated arrival, an order-detail
 * button, up to two marketing banners and a restaurant recommendation widget. Every tap inside it
 * goes to a single OnCardViewClickListener. The taps are forwarded through lambdas that read the
 * listener only when a click happens, so it can be set after the view is created. initData
 * refreshes the status first and then rebuilds the banners. The recommendation widget is filled
 * separately through updatePursuitLayout.
 */
package com.ca.jalvabex.customer.app.payresult_v2.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.PursuitRestaurantWidget
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.databinding.OrderPaySuccessDetailHeaderLayoutBinding
import com.ca.jalvabex.model.order.success.ActivityBannerData
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel

/**
 * Description: 支付结果页面头部，状态、按钮区域
 */
class OrderPaySuccessHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderPaySuccessDetailHeaderLayoutBinding, OrderPaySuccessModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding() =
        OrderPaySuccessDetailHeaderLayoutBinding.inflate(context.getInflater(), this)


    override fun initViews() {
        orientation = VERTICAL
        // Gives the order-detail button a 1dp grey outline with 23dp rounded corners.
        viewBinding.tvOrderDetail.background = shapeDrawable {
            setStroke(dp2px(1), viewBinding.tvOrderDetail.context.getCompatColor(R.color.common_color_C4CACA))
            cornerRadius = dp2px(23F)
        }
        viewBinding.tvOrderDetail.onNoDoubleClickListener {
            mViewClickListener?.onSkipOrderDetail()
        }

        // Forwards both recommendation events to the page listener unchanged, including the type
        // string.
        viewBinding.pursuitLayout.setListener(object :
            PursuitRestaurantWidget.PursuitWidgetListener {
            override fun onMoreClick(type: String?) {
                mViewClickListener?.onPursuitMoreClick(type)
            }

            override fun restItemClick(data: RestaurantListItemBean, type: String?) {
                mViewClickListener?.onPursuitRestaurantItemClick(data, type)
            }
        })
        viewBinding.pursuitLayout.setBackageView()

    }


    /**
     * Kept separate from initData, so recommendations can arrive or refresh on their own together
     * with the order serial number.
     */
    fun updatePursuitLayout(data: PursuitRestWidgetBean?, orderSn: String?) {
        viewBinding.pursuitLayout.bindData(data, orderSn)
    }

    /**
     * Null data leaves the previous status and banners on screen.
     */
    override fun initData(data: OrderPaySuccessModel?) {
        data?.run {
            // 1. 刷新状态
            updateStateViews(this)
            // 2. 刷新活动宣传
            updateActivityBanner(data = this)
        }
    }

    private fun updateStateViews(data: OrderPaySuccessModel) {
        viewBinding.run {
            tvOrderStatus.text = data.statusString
            // Hides the arrival line when the estimated time is null, empty or blank. The text is
            // still set afterwards.
            tvArriveTime.isGone = data.estimatedTime.isNullOrEmptyOrBlank()
            tvArriveTime.text = data.estimatedTime.getFTHtmlFormatValue()
        }
    }

    /**
     * With the default num of 2, five banners show only the first two. A null or empty list hides
     * the container.
     */
    private fun updateActivityBanner(num: Int = 2, data: OrderPaySuccessModel) {
        // Clears earlier banners first, so repeated calls replace the banners instead of stacking
        // them.
        viewBinding.llActivityAds.removeAllViews()
        data.activityBanner?.takeIf { it.isNotEmpty() }?.let {
            it.take(num).forEach { bannerData ->
                viewBinding.llActivityAds.addView(getActivityBannerView(bannerData))
            }
            viewBinding.llActivityAds.isVisible = true
        } ?: kotlin.run {
            viewBinding.llActivityAds.isGone = true
        }
    }

    private fun getActivityBannerView(activityBanner: ActivityBannerData): OrderPaySuccessBannerView {
        // Each banner gets full width and an 8dp top margin, which separates consecutive banners.
        val view = OrderPaySuccessBannerView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
                topMargin=dp2px(8)
            }
        }
        view.updateViewWithData(activityBanner)
        // The callbacks are attached after the data. This is fine because they run only on a later
        // tap.
        view.setDirectSkipShareBlock {
            mViewClickListener?.onShareClick(it)
        }

        view.setLinkSkipBlock {
            mViewClickListener?.onLinkClick(it)
        }
        return view
    }


    /**
     * The host page implements this to act on every tap from the header, its banners and the
     * recommendation widget.
     */
    interface OnCardViewClickListener {

        // 分享
        fun onShareClick(link: String?)

        // 点击外链
        fun onLinkClick(link: String?)

        //跳转到订单详情
        fun onSkipOrderDetail()

        //多口味推荐，点击餐厅item,
        fun onPursuitRestaurantItemClick(data: RestaurantListItemBean, type: String?)

        /**
         * Receives the section type from the recommendation widget's "more" action.
         */
        fun onPursuitMoreClick(type: String?)
    }

    /**
     * Null until the host calls the setter. Taps made before then are dropped.
     */
    private var mViewClickListener: OnCardViewClickListener? = null

    /**
     * Replaces any earlier listener. Only one receiver is kept.
     */
    fun setOnCardViewClickListener(listener: OnCardViewClickListener) {
        mViewClickListener = listener
    }
}
