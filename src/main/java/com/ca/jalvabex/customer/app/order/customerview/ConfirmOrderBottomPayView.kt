/*
 * Draws the bottom bar of the order confirmation screen: the currency code, an animated order
 * total, and a confirm button. initViews makes the price view tween between the old and new totals
 * with parseDisplayPrice, and wires the confirm tap to the listener and a tracking event. initData
 * reads the summary from ConfirmOrderBottomPayViewData and updates the currency and the price.
 * toRequestParams returns the builder unchanged, so this view adds nothing to the order request.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.ConfirmOrderBottomPayViewBinding

import java.math.BigDecimal
import java.math.RoundingMode

class ConfirmOrderBottomPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ConfirmOrderBottomPayViewBinding, ConfirmOrderBottomPayViewData>(
    context, attrs, defStyleAttr
), ParamsInterface {


    private var mConfirmListener: OnConfirmListener? = null

    override fun createViewBinding(): ConfirmOrderBottomPayViewBinding {
        return ConfirmOrderBottomPayViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        viewBinding.confirmOrderBottomPayPrice.apply {
            // On each animation step the text becomes the value interpolated between the start and
            // end strings.
            setTypeEvaluatorProcess { fraction, startValue, endValue ->
                parseDisplayPrice(fraction, startValue, endValue)
            }
            setAnimatorDuration(400)
        }

        viewBinding.confirmOrderBottomPayShopCar.onNoDoubleClickListener {
            mConfirmListener?.onConfirmClick()
            // The tracking event is sent only when viewData is present; a null shipping type falls
            // back to 1 and a null promo flag to false.
            viewData?.let {
                OrderEventTracker.instance.sendOrderConfirmPageConfirmIconClickEvent(
                    it.shippingType ?: 1,
                    it.isNewUsersPromo ?: false
                )
            }
        }
    }

    /**
     * 解析最终显示的价格
     * @param fraction 动画进度
     * @param startValue 初始值
     * @param endValue 结束值
     */
    private fun parseDisplayPrice(fraction: Float, startValue: String, endValue: String): String {
        // Text that is not numeric gives null here, and the end text is then shown unchanged.
        val start = startValue.toBigDecimalOrNull()
        val end = endValue.toBigDecimalOrNull()
        // For example, with start 10.00, end 20.00 and fraction 0.25, the result is 10 × 0.25 + 10
        // = 12.50. fraction goes through toString so that 0.1f becomes 0.1 instead of its long
        // binary expansion, and HALF_UP at scale 2 turns 12.345 into 12.35.
        return if (null != start && null != end) {
            (end.subtract(start))
                .multiply(BigDecimal(fraction.toString()))
                .add(start)
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
        } else endValue
    }

    override fun toRequestParams(builder: OrderRequestEntity.Builder): OrderRequestEntity.Builder {
        return builder
    }


    override fun initData(data: ConfirmOrderBottomPayViewData?) {
        // Null data or a null summary returns early and leaves the previous currency and price on
        // screen.
        val summaryEntity = data?.summaryEntity ?: return

        // When the summary has no money code, the price unit from ApplicationMemory is shown.
        viewBinding.confirmOrderBottomPayMoneyCode.text =
            summaryEntity.moneyCode ?: ApplicationMemory.getInstance().getPriceUnit()

        // A missing total is shown as 0.00.
        setAnimateOrderPayPrice(summaryEntity.orderAmountPrice ?: "0.00")
    }

    /**
     * 底部的总计价格添加动画
     * @param price 价格
     */
    private fun setAnimateOrderPayPrice(price: String) {
        /** 如果相同则取消设置动画 */
        if (viewBinding.confirmOrderBottomPayPrice.text == price) {
            return
        }
        viewBinding.confirmOrderBottomPayPrice.setAnimationText(price)
    }


    fun getOrderPayPriceView(): View {
        return viewBinding.confirmOrderBottomPayPrice
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null removes it.
     */
    fun setOnConfirmListener(listener: OnConfirmListener?) {
        mConfirmListener = listener
    }

    interface OnConfirmListener {
        fun onConfirmClick()
    }
}
