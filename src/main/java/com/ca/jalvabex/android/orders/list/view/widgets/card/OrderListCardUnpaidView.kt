/*
 * Shows an unpaid order as a list card by binding an OrderListUnPaidCardModel into its inflated
 * layout and passing taps on to a listener. initViews wires click handlers and rounded backgrounds
 * once, and initData fills every field from the model. A null model hides the whole card, and
 * optional parts are hidden when their data is empty. The pay countdown compares the model's
 * payTime with the device clock shifted by ApplicationMemory's time difference, and
 * updatePayTimeInfo is public so the text can be refreshed from outside.
 */
package com.ca.jalvabex.android.orders.list.view.widgets.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListCardUnpaiedLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultRestaurantImageRequestOptions
import com.ca.jalvabex.android.orders.list.ktx.getGoodsAndPriceInfo
import com.ca.jalvabex.android.orders.list.ktx.getPinCodeDesc
import com.ca.jalvabex.android.orders.list.view.adapter.OrderStatusButtonsListener
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListTagsView
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListUnPaidCardModel

/**
 * 未支付
 */
class OrderListCardUnpaidView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderListCardUnpaiedLayoutBinding, OrderListUnPaidCardModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Every tap forward uses a safe call, so taps do nothing until this listener is set.
     */
    private var listener: OrderListCardUnpaidListener? = null

    fun setOrderListCardUnpaidListener(listener: OrderListCardUnpaidListener) {
        this.listener = listener
    }

    override fun createViewBinding(): OrderListCardUnpaiedLayoutBinding {
        // Passing this as parent attaches the inflated layout directly to this card.
        return OrderListCardUnpaiedLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        clipChildren = false
        clipToPadding = false
        setPadding(0, 0, 0, dp2px(12))
        // Only an isShowRestaurantArrow of exactly true opens the restaurant; false or null opens
        // the order detail, which matches when initData shows the arrow.
        viewBinding.clUnpaiedTopView.onNoDoubleClickListener {
            if (viewData?.isShowRestaurantArrow == true) {
                listener?.goToRestaurantDetailActivity()
            } else {
                listener?.goToOrderDetailActivity()
            }
        }
        viewBinding.vUnpaidStatusButtonsView.setOrderStatusButtonsListener(object : OrderStatusButtonsListener {
            override fun onOrderButtonsClick(buttonBean: StatusOptButton) {
                listener?.onOrderButtonsClick(buttonBean)
            }
        })
        // The rounded 6dp backgrounds are built in code, so they follow the colour resources
        // rather than a drawable file.
        viewBinding.tvUnpaidGoodsInfo.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F7FCFC))
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(6f)
        }
        viewBinding.tvUnpaidDeliveryCode.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_DEFCFC))
            cornerRadius = dp2px(6f)
            shape = GradientDrawable.RECTANGLE
        }
        // Tapping the countdown text opens the order detail, just like tapping the top area when
        // it has no restaurant arrow.
        viewBinding.tvUnpaidPayTime.onNoDoubleClickListener {
            listener?.goToOrderDetailActivity()
        }
    }

    override fun initData(data: OrderListUnPaidCardModel?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // A null logo falls back to the default delivery icon.
        viewBinding.ivUnpaidLogo.setImageResource(data.logo ?: R.drawable.common_icon_order_list_delivery)
        viewBinding.tvUnpaidName.text = data.name
        viewBinding.ivUnpaidArrow.visibility = if (data.isShowRestaurantArrow == true) View.VISIBLE else View.GONE
        // The remaining time is in milliseconds and is formatted by updatePayTimeInfo.
        val countDownTime = getCountDownTime(data.payTime)
        updatePayTimeInfo(countDownTime)
        viewBinding.tvUnpaidGoodsInfo.text = data.goodsInfo.getFTHtmlFormatValue()
        viewBinding.ivUnpaidPhoto.loadThumbnail(
            data.photo,
            options = getDefaultRestaurantImageRequestOptions()
        )
        val deliveryCode = data.deliveryCode
        // The pin code chip appears only when the code is not null, empty or blank.
        if (deliveryCode?.code.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvUnpaidDeliveryCode.isVisible = true
            viewBinding.tvUnpaidDeliveryCode.text = deliveryCode.getPinCodeDesc(context)
        } else {
            viewBinding.tvUnpaidDeliveryCode.isVisible = false
        }
        //额外标签
        val extraLabelList = data.extraLabelList
        // The tags view is hidden for both a null list and an empty list.
        if (!extraLabelList.isNullOrEmpty()) {
            viewBinding.vUnpaidTagsView.visibility = View.VISIBLE
            viewBinding.vUnpaidTagsView.updateExtraLabelView(extraLabelList)
        } else {
            viewBinding.vUnpaidTagsView.visibility = View.GONE
        }
        viewBinding.tvUnpaidTime.text = data.orderTime

        // Null price and unit become empty strings before the summary is built.
        viewBinding.tvUnpaidPrice.text = getGoodsAndPriceInfo(context, data.goodsTotal.toInt2(), data.price.orEmpty(), data.unit.orEmpty())
        viewBinding.vUnpaidStatusButtonsView.updateViewWithData(data.buttonsModule)
    }

    /**
     * The current time is taken in whole seconds, shifted by getTimeDiff and turned back into
     * milliseconds, then subtracted from payTime. A null payTime gives a negative value, which is
     * shown as 00:00.
     */
    private fun getCountDownTime(payTime: Long?): Long {
        return (payTime ?: 0L) - ApplicationMemory.getInstance().let {
            (System.currentTimeMillis() / 1000 + it.getTimeDiff()) * 1000
        }
    }

    fun updatePayTimeInfo(payTime: Long?) {
        viewBinding.tvUnpaidPayTime.text = getPayTimeInfo(
            context.getString(R.string.order_list_countdown_regex),
            payTime
        )
    }

    private fun getPayTimeInfo(regex: String, timeMillis: Long?): String {
        timeMillis?.let {
            // Any zero or negative remaining time shows as 00:00. For example, 125500 ms gives 2
            // minutes and 5500 / 1000 = 5 seconds, so the text is "02:05".
            var minute = if (timeMillis <= 0)
                0
            else timeMillis.toInt() / (60 * 1000)
            var second = if (timeMillis <= 0)
                0
            else (timeMillis % (60 * 1000) / 1000).toInt()
            var minuteStr = minute.toString()
            var secondStr = second.toString()
            if (minute < 10) {
                minuteStr = "0$minute"
            }
            if (second < 10) {
                secondStr = "0$second"
            }
            // Minutes are not capped at 59, so 75 minutes shows as "75:00". The "mm:ss" text is
            // put into the string resource used as the format.
            return String.format(regex, "$minuteStr:$secondStr")
        }
        // A null time leaves the text empty.
        return ""
    }
}
