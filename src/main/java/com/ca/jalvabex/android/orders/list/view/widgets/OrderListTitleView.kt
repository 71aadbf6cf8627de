/*
 * Renders the order list's title bar and crossfades its content as the list scrolls. The search
 * icon, the service icon and the search box pass clicks to an OrderListTitleListener set from
 * outside, and clicks do nothing until one is set. The host passes scroll offsets to updateAlpha,
 * which first fades the title and search icon out and then fades the search box in. The host can
 * also show, hide and query the service red dot.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListTitleViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
class OrderListTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderListTitleViewLayoutBinding, Void>(
        context,
        attrs,
        defStyleAttr
    ) {

    companion object {
        /**
         * Lengths in dp of the two fade phases; updateAlpha converts them to pixels on every call.
         */
        const val ALPHA_HEIGHT_FIRST = 80
        const val ALPHA_HEIGHT_SECOND = 80
    }

    private var listener: OrderListTitleListener? = null

    override fun createViewBinding(): OrderListTitleViewLayoutBinding {
        return OrderListTitleViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        viewBinding.ivOrderListSearch.onNoDoubleClickListener {
            // 点击搜索入口
            listener?.goToOrderSearchActivity()
        }
        viewBinding.ivOrderListService.onNoDoubleClickListener {
            // 点击客服icon
            listener?.goToUDesk()
        }
        viewBinding.tvOrderListSearch.run {
            background = shapeDrawable {
                color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
                cornerRadius = dp2px(18f)
                shape = GradientDrawable.RECTANGLE
            }
            // The search box starts hidden and unclickable, which matches the unscrolled state
            // until updateAlpha first runs.
            alpha = 0.0f
            isEnabled = false
            onNoDoubleClickListener {
                // 点击搜索内容
                listener?.goToOrderSearchActivity()
            }
        }
    }

    fun updateUdeskRedPoint(isShowUdeskRedPoint: Boolean) {
        viewBinding.vUdeskRedPoint.isVisible = isShowUdeskRedPoint
    }

    fun isUdeskRedPointOnDisplay(): Boolean {
        return viewBinding.vUdeskRedPoint.isVisible
    }

    fun updateAlpha(scrollY: Int) {
        val alphaHeightFirst = dp2px(ALPHA_HEIGHT_FIRST)
        val alphaHeightSecond = dp2px(ALPHA_HEIGHT_SECOND)
        // The box accepts clicks only beyond about 10 dp of scroll. That threshold lies inside the
        // first phase, where the box's alpha is still 0.
        viewBinding.tvOrderListSearch.isEnabled = scrollY > dp2px(10)
        // Phase one: with alphaHeightFirst at 200 px, a scrollY of 50 gives 1 - 50/200 = 0.75 for
        // both the title and the search icon.
        if (scrollY in 0 until alphaHeightFirst) {
            // 控制 标题文案 和 搜索图标 透明度
            var alpha = 1F - scrollY.toFloat() / alphaHeightFirst
            alpha = if (alpha > 1) 1f else alpha
            viewBinding.tvOrderListTitleInfo.alpha = alpha
            viewBinding.ivOrderListSearch.alpha = alpha
            viewBinding.tvOrderListSearch.alpha = 0f
        } else if (scrollY in alphaHeightFirst until alphaHeightSecond + alphaHeightFirst) {
            // 搜索入口透明度
            val alpha = (scrollY - alphaHeightFirst).toFloat() / alphaHeightFirst
            // Phase two: the search box alpha grows from 0 at alphaHeightFirst. For example, 300
            // px of scroll with a first height of 200 px gives 100/200 = 0.5.
            viewBinding.tvOrderListTitleInfo.alpha = 0f
            viewBinding.ivOrderListSearch.alpha = 0f
            viewBinding.tvOrderListSearch.alpha = if (alpha > 1) 1f else alpha
        } else {
            // Past both phases, and also for a negative scrollY, the title and icon stay hidden
            // and the box is fully shown.
            viewBinding.tvOrderListTitleInfo.alpha = 0f
            viewBinding.ivOrderListSearch.alpha = 0f
            viewBinding.tvOrderListSearch.alpha = 1f
        }
    }

    fun setOrderListTitleListener(listener: OrderListTitleListener) {
        this.listener = listener
    }

    /**
     * There is nothing to bind here, because the view takes no data.
     */
    override fun initData(data: Void?) {
    }
}
