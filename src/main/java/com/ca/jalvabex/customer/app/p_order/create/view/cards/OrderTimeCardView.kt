/*
 * Renders the delivery time card and turns its state into order request fields. initData shows the
 * card, enables clicks only when the time data allows editing, and fills the title and value text
 * from the selected reservation time, from custom placeholder text, or from default strings. While
 * it does so, it caches the reservation time under its shipping type. toRequest later reads that
 * cache to copy a selected slot into the request. A click passes the current time data to the
 * registered listener, and predicate reports whether no reservation time is selected yet.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderTimeEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTimeChangeClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.popup.OrderCreateTimePopupWindow
import com.ca.jalvabex.customer.databinding.OrderCreateTimeCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * OrderTimeCardView to select order delivery time.
 */
class OrderTimeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateTimeCardLayoutBinding, OrderTimeCardModel>(
    context, attrs, defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    /**
     * When null, card clicks are ignored.
     */
    private var mCardViewClickListener: OnOrderTimeChangeClickListener? = null
    /**
     * Keyed by shipping type. A later initData call for the same type overwrites the entry, even
     * with null.
     */
    private val mShippingTypeTimeCache = SparseArray<OrderDeliveryTimeEntity.TimeItemEntity>()
    /**
     * Marks the shipping types whose bubble has already been scheduled, so each type shows it at
     * most once per view instance.
     */
    private val mShippingTypeBubbleStatusCache = SparseBooleanArray()

    override fun createViewBinding(): OrderCreateTimeCardLayoutBinding =
        OrderCreateTimeCardLayoutBinding.inflate(getInflater(context), this)

    fun setOnOrderTimeChangeClickListener(listener: OnOrderTimeChangeClickListener?) {
        this.mCardViewClickListener = listener
    }

    override fun initViews() {
        // Clicks are forwarded only when the bound model carries non-null time data.
        onNoDoubleClickListener {
            viewData?.data?.let {
                mCardViewClickListener?.onChangeTime(it)
            }

        }

        viewBinding.confirmOrderAppointTimeTitle.setText(R.string.order_create_reservation_delivery_time)
        viewBinding.timeContentTv.hint = context.getString(R.string.confirmOrder_select_delivery_time)
        setBackgroundResource(R.drawable.order_create_option_card_bg_shape_selector)
        setPadding(dp2px(8), dp2px(11), dp2px(12), dp2px(11))
    }

    override fun initData(data: OrderTimeCardModel?) {
        visibility = VISIBLE
        initViewClickable(data)
        initViewDisplayed(data)
    }

    private fun initViewClickable(data: OrderTimeCardModel?) {
        // A null model or null time data makes the card not clickable.
        val couldEditTime = data?.data?.couldEditOrderTime() ?: false
        this.isClickable = couldEditTime
        // Reads the isClickable value set on the line above, so the arrow appears only on an
        // editable card.
        viewBinding.arrowIcon.visibility = if (isClickable) View.VISIBLE else View.GONE
    }

    private fun initViewDisplayed(data: OrderTimeCardModel?) {
        // 如果有默认时间，就直接显示
        val defReservationTimeEntity = data?.data?.reservationTimeEntity
        // Without a model nothing is cached, so toRequest keeps any earlier entry for that type.
        data?.run { mShippingTypeTimeCache.put(shippingType, defReservationTimeEntity) }
        // The selected state follows only whether a default reservation time exists. It drives the
        // text weight below.
        this.isSelected = defReservationTimeEntity != null

        viewBinding.confirmOrderAppointTimeTitle.setTextStyleCompat(if (isSelected) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL)
        viewBinding.timeContentTv.setTextStyleCompat(if (isSelected) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL)

        if (defReservationTimeEntity != null) {
            if (defReservationTimeEntity.left_title.isNotNullOrEmptyOrBlank()) {
                viewBinding.confirmOrderAppointTimeTitle.text = defReservationTimeEntity.left_title
            } else {
                viewBinding.confirmOrderAppointTimeTitle.setText(R.string.order_create_reservation_delivery_time)
            }
            // An empty right title falls back to the default hint with the text cleared, so stale
            // text from an earlier bind does not remain.
            defReservationTimeEntity.getRightTitleText()?.takeIf { it.isNotEmpty() }?.let {
                viewBinding.timeContentTv.hint = null
                viewBinding.timeContentTv.text = it
            } ?: run {
                viewBinding.timeContentTv.hint = viewBinding.timeContentTv.context.getString(R.string.confirmOrder_select_delivery_time)
                viewBinding.timeContentTv.text = null
            }
        } else {
            // 未选中时，若左右自定义文本都存在，则显示自定义文本
            val reservationTimeLeftContent = data?.data?.reservationTimeLeftContent
            // Custom text is used only when both left and right contents are non-blank. The right
            // content then goes into the hint, not the text.
            if (reservationTimeLeftContent.isNotNullOrEmptyOrBlank()) {
                data?.data?.reservationTimeRightContent?.run {
                    if (isNotNullOrEmptyOrBlank()) {
                        viewBinding.confirmOrderAppointTimeTitle.text = reservationTimeLeftContent
                        viewBinding.timeContentTv.text = null
                        viewBinding.timeContentTv.hint = this
                        // Returns early so the default strings below do not overwrite the custom
                        // text.
                        return
                    }
                }
            }

            viewBinding.confirmOrderAppointTimeTitle.setText(R.string.order_create_reservation_delivery_time)
            viewBinding.timeContentTv.text = null
            viewBinding.timeContentTv.hint =
                viewBinding.timeContentTv.context.getString(R.string.confirmOrder_select_delivery_time)
        }
    }

    private fun initDisplayBubbleLayout(shippingType: Int, data: PreOrderTimeEntity, selectedTime: OrderDeliveryTimeEntity.TimeItemEntity?) {
        val bubbleMessage = data.getTimePopupText(selectedTime)
        displayTimePopupWindow(shippingType, bubbleMessage)
    }

    private fun displayTimePopupWindow(shippingType: Int, bubbleMessage: String?) {
        // Skips when there is no message or the bubble was already scheduled for this shipping
        // type.
        if (bubbleMessage.isNullOrEmptyOrBlank() || mShippingTypeBubbleStatusCache.get(shippingType)) {
            return
        }
        // The flag is set before the delay, so repeated calls within the 800 ms do not queue
        // duplicate popups.
        mShippingTypeBubbleStatusCache.put(shippingType, true)
        postDelayed({
            // The context may no longer be usable after the delay, so the popup is skipped in that
            // case.
            if (!isAvailable(context))
                return@postDelayed
            OrderCreateTimePopupWindow(context, bubbleMessage!!).apply {
                show(viewBinding.timeContentTv, dp2px(26))
            }
        }, 800L)
    }

    /**
     * Writes fields only when a cached entry for this shipping type exists and is marked selected;
     * otherwise the request is left untouched. The bulk serial number may be null when extData is
     * absent.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        mShippingTypeTimeCache.get(shippingType)?.takeIf { it.isSelected }?.run {
            request.orderDeliveryTime(start_timestamp, end_timestamp)
            request.isExpress(isExpress)
            request.timeSlot(isTimeSlot)
            request.bulkSn(extData?.groupSn)
        }
    }

    /**
     * The block and blockParams arguments are ignored. The result is true when the time data, its
     * reservation time, or its selected flag is missing or false.
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        return viewData?.data?.reservationTimeEntity?.isSelected != true
    }
}
