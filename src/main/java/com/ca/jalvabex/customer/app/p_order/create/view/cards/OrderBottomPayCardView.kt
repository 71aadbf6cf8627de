/*
 * Drives the bottom pay bar of the order-creation screen. initViews sets up the styling and click
 * handlers once. initData then fills in the currency unit, the animated total, the optional
 * discount row and the friend-pay button from an OrderBottomPayCardModel. Every click is forwarded
 * to a single listener, so the view itself never submits an order or opens a coupon list. The
 * click handlers read viewData when they fire, so they always use the model from the latest
 * initData.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentButtonType
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentTrackUtils
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.databinding.OrderCreateBottomPayCardLayoutBinding
import com.ca.jalvabex.model.order.create.OrderAgencyPayType
import com.ca.jalvabex.model.order.create.OrderTipEntityV2
import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.textview.AnimatorTextView

import java.math.BigDecimal
import java.math.RoundingMode

class OrderBottomPayCardView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateBottomPayCardLayoutBinding, OrderBottomPayCardModel>(context, attr, defStyleAttr) {

    /**
     * Holds only one listener, and setting a new one replaces the old. While it is null, clicks do
     * nothing, but the friend-pay tracking event still fires.
     */
    private var mCardViewClickListener: OnBottomPayCardViewClickListener? = null

    interface OnBottomPayCardViewClickListener {
        /**
         * @param isAgencyPay 支付方式，取值为 OrderAgencyPayType 的 type
         */
        fun doSubmitOrder(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?)

        fun doStartCouponList(coupon: PreOrderCouponInfoEntity?)
    }

    fun setOnBottomPayCardViewClickListener(listener: OnBottomPayCardViewClickListener) {
        this.mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateBottomPayCardLayoutBinding {
        return OrderCreateBottomPayCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        val padding = dp2px(12)
        setPadding(padding, padding, padding, padding)
        orientation = HORIZONTAL
        viewBinding.tvPaySubmit.apply {
            onNoDoubleClickListener {
                // The tip comes from the current model and may be null before initData runs or
                // when the model has no tip.
                mCardViewClickListener?.doSubmitOrder(viewData?.tip, OrderAgencyPayType.ORDER_PAY_SELF.type)
            }
            // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. Here only the right side is rounded, and llOrderPrice rounds
            // only its left side, so the two form one pill.
            this.background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_13C2C2))
                setCornerRadii(
                    floatArrayOf(
                        0f, 0f, dp2px(25f).toFloat(), dp2px(25f).toFloat(),
                        dp2px(25f).toFloat(), dp2px(25f).toFloat(), 0f, 0f
                    )
                )
            }
        }
        viewBinding.tvPayAgency.onNoDoubleClickListener {
            //跟踪埋点
            OrderProxyPaymentTrackUtils.friendPayButtonClick(OrderProxyPaymentButtonType.CREATE_ORDER_PAGE_BUTTON_TYPE.type)
            // Uses the same submit callback as tvPaySubmit, and only the pay type separates friend
            // pay from self pay.
            mCardViewClickListener?.doSubmitOrder(viewData?.tip, OrderAgencyPayType.ORDER_PAY_FRIEND.type)
        }
        viewBinding.llOrderPrice.apply {
            this.background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_333333))
                setCornerRadii(
                    floatArrayOf(
                        dp2px(25f).toFloat(), dp2px(25f).toFloat(), 0f, 0f,
                        0f, 0f, dp2px(25f).toFloat(), dp2px(25f).toFloat()
                    )
                )
            }
            onNoDoubleClickListener {
                mCardViewClickListener?.doStartCouponList(viewData?.orderEntity?.coupon_info)
            }
        }
        //价格动画按数值插值显示
        viewBinding.tvOrderPayPrice.apply {
            // The animator passes the start and end values as strings, so the numeric
            // interpolation happens in parseDisplayPrice.
            setTypeEvaluatorProcess { fraction, startValue, endValue ->
                parseDisplayPrice(fraction, startValue, endValue)
            }
        }
    }

    /**
     * After 1000 ms this clicks tvPaySubmit programmatically, so it goes through the same self-pay
     * submit path as a user tap.
     */
    fun doPaySubmitDelay() {
        postDelayed({
            viewBinding.tvPaySubmit.performClick()
        }, 1000)
    }

    //按动画进度在起止价格之间插值，保留两位小数；无法解析时直接显示终值
    private fun parseDisplayPrice(fraction: Float, start: String, end: String): String {
        val startDecimal = start.toBigDecimalOrNull()
        val endDecimal = end.toBigDecimalOrNull()
        return if (startDecimal != null && endDecimal != null) {
            // For example, with start "10.00", end "20.00" and fraction 0.5, the result is 10 ×
            // 0.5 + 10 = 15, shown as "15.00". Building the BigDecimal from fraction.toString()
            // keeps the short decimal text instead of the float's full binary expansion.
            endDecimal.subtract(startDecimal).multiply(BigDecimal(fraction.toString())).add(startDecimal)
                .setScale(2, RoundingMode.HALF_UP).toString()
        } else {
            // If either bound is not numeric, such as an empty string, each frame shows the end
            // value as it is.
            end
        }
    }

    fun getAgencyPaySubmitView(): AppCompatTextView {
        return viewBinding.tvPayAgency
    }

    /* --------------------------------- override function ------------------------------------- */
    override fun initData(data: OrderBottomPayCardModel?) {
        // Falls back to the application-wide price unit when there is no summary or no money code.
        viewBinding.tvPayPriceUnit.text = data?.summary?.moneyCode ?: ApplicationMemory.getInstance().getPriceUnit()
        // A missing total is shown as "0.00".
        setAnimateOrderPayPrice(data?.summary?.orderAmountPrice ?: "0.00")

        //判断是否存在优惠信息显示
        val amountDescTv = data?.summary?.orderDiscountDesc?.getFTHtmlFormatValue()?.takeIf { it.isNotEmpty() }
        data?.summary.run {
            // The discount row is hidden and not clickable unless there is a summary and its
            // formatted description is non-empty.
            if (this == null || amountDescTv == null) {
                viewBinding.clOrderPrice.visibility = GONE
                viewBinding.llOrderPrice.isClickable = false
                return@run
            }
            viewBinding.clOrderPrice.visibility = VISIBLE
            viewBinding.offersAmountDescTv.text = amountDescTv
            viewBinding.ivArrow.visibility = if (this.showArrowIcon()) VISIBLE else GONE
            // The row is clickable only while the arrow is shown, so the coupon-list callback can
            // fire only then.
            viewBinding.llOrderPrice.isClickable = viewBinding.ivArrow.visibility == VISIBLE
        }
        //更新代付的视图显示
        viewBinding.tvPayAgency.visibility =
            if (data?.orderEntity?.agencyPaymentInfo == null) GONE else VISIBLE
    }

    private fun setAnimateOrderPayPrice(price: String) {
        viewBinding.apply {
            // Skips restarting the animation when the displayed text already equals the new price,
            // for example when the same total is bound again.
            if (tvOrderPayPrice.text == price) return@apply
            tvOrderPayPrice.setAnimationText(price)
        }
    }

    fun getCurrentOrderEntity(): PreOrderEntity? {
        return viewData?.orderEntity
    }

    fun getOrderPayPriceView(): AnimatorTextView {
        return viewBinding.tvOrderPayPrice
    }
}
