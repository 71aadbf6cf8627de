/*
 * A card view that shows the selected pick-up time slot, opens the time picker through a listener,
 * checks that a slot is chosen and writes it into the order request. initData sets clickability
 * and the arrow from couldEditOrderTime. It then resolves the selected slot through a three-step
 * lookup (multi-day entry, then day, then slot) and caches the result per shipping type. toRequest
 * reads that cache by shipping type instead of recomputing, while predicate recomputes the
 * selection from the current viewData. A hint bubble is shown after an 800 ms delay, at most once
 * per shipping type for the life of the view.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderTimeEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTimeChangeClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.popup.OrderCreateTimePopupWindow
import com.ca.jalvabex.customer.databinding.OrderCreatePickUpTimeCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 自提订单时间选择
 */
class OrderPickUpTimeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreatePickUpTimeCardLayoutBinding, OrderTimeCardModel>(
    context, attrs, defStyleAttr
), IRequestParamsChecker, IOrderRequestCreator {

    /**
     * Records per shipping type whether the bubble was already shown. Entries are never cleared,
     * so each type gets the bubble at most once per view instance.
     */
    private val mShippingTypeBubbleStatusCache = SparseBooleanArray()
    /**
     * The last resolved slot per shipping type, written by initViewDisplayed and read by
     * toRequest.
     */
    private val mShippingTypeTimeCache = SparseArray<OrderDeliveryTimeEntity.TimeItemEntity>()

    private var mCardViewClickListener: OnOrderTimeChangeClickListener? = null

    fun setOnOrderTimeChangeClickListener(listener: OnOrderTimeChangeClickListener?) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreatePickUpTimeCardLayoutBinding =
        OrderCreatePickUpTimeCardLayoutBinding.inflate(
            context.getInflater(),
            this
        )

    /**
     * Forwards the current PreOrderTimeEntity. It does nothing without data or a listener.
     */
    override fun initViews() {
        viewBinding.root.onNoDoubleClickListener {
            viewData?.data?.let {
                mCardViewClickListener?.onChangeTime(it)
            }
        }
    }

    /**
     * A null model or null inner data returns early, leaving the previous display and the cached
     * slot untouched.
     */
    override fun initData(data: OrderTimeCardModel?) {
        if (data == null || data.data == null) {
            return
        }
        initViewClickable(couldEditOrderTime = data.data.couldEditOrderTime())
        initViewDisplayed(data)
    }

    private fun initViewClickable(couldEditOrderTime: Boolean) {
        if (couldEditOrderTime) {
            isClickable = true
            viewBinding.ivArrowIcon.visibility = VISIBLE
        } else {
            isClickable = false
            viewBinding.ivArrowIcon.visibility = GONE
        }
    }

    private fun initViewDisplayed(data: OrderTimeCardModel) {
        val findSelectedTimeEntity = if (data.data == null) {
            null
        } else {
            findSelectedTime(data.data)
        }
        // A null result is stored too, overwriting any earlier slot, so toRequest then sends no
        // time for this shipping type.
        mShippingTypeTimeCache.put(data.shippingType, findSelectedTimeEntity)
        // The selected state follows whether a slot was found.
        isSelected = findSelectedTimeEntity != null
        if (findSelectedTimeEntity != null) {
            // 标题
            if (findSelectedTimeEntity.left_title.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvTimeTitle.text = findSelectedTimeEntity.left_title
            } else {
                viewBinding.tvTimeTitle.setText(R.string.order_pickUpTime)
            }
            // 内容
            val rightTitleText: String? = findSelectedTimeEntity.rightTitleText
            // A non-empty right title replaces the hint. Otherwise the text is cleared so the
            // "click to select" hint shows.
            if (null != rightTitleText && (rightTitleText.isNotEmpty())) {
                viewBinding.tvTimeContent.setHint(null)
                viewBinding.tvTimeContent.text = rightTitleText
            } else {
                viewBinding.tvTimeContent.hint =
                    viewBinding.tvTimeContent.context.getString(R.string.confirm_order_click_to_select_oneself_time)
                viewBinding.tvTimeContent.text = null
            }
            // BubbleMessage
            initDisplayBubbleLayout(
                data.shippingType,
                data.data!!,
                findSelectedTimeEntity
            )
        } else {
            viewBinding.tvTimeTitle.setText(R.string.order_pickUpTime)
            viewBinding.tvTimeContent.text = null
            viewBinding.tvTimeContent.hint =
                viewBinding.tvTimeContent.context.getString(R.string.confirm_order_click_to_select_oneself_time)
        }
    }

    /**
     * Each lookup takes the previous step's result, so a missing multi-day or day selection passes
     * down to the next lookup.
     */
    private fun findSelectedTime(data: PreOrderTimeEntity): OrderDeliveryTimeEntity.TimeItemEntity? {
        var selectedTime: OrderDeliveryTimeEntity.TimeItemEntity? = null
        with(data) {
            val selectedMultiDayTime = findSelectedMultiTimeEntity()
            val selectedDayTime = findSelectedDayTimeEntity(selectedMultiDayTime)
            val selectedTimeSlots = findSelectedTimeEntity(selectedDayTime)
            selectedTime = selectedTimeSlots
        }
        return selectedTime
    }

    private fun initDisplayBubbleLayout(
        shippingType: Int,
        data: PreOrderTimeEntity,
        selectedTime: OrderDeliveryTimeEntity.TimeItemEntity?
    ) {
        // The bubble text depends on the selected slot and may be null or blank, in which case
        // nothing is shown.
        val timePopupText = data.getTimePopupText(selectedTime)
        displayTimePopupWindow(shippingType, timePopupText)
    }

    /**
     * The shown flag is set before the delay. If the delayed check then skips the popup, it is
     * still never retried for that shipping type.
     */
    private fun displayTimePopupWindow(shippingType: Int, bubbleMessage: String?) {
        if (
            bubbleMessage.isNullOrEmptyOrBlank()//为空时什么都不显示
            || mShippingTypeBubbleStatusCache.get(shippingType)//已经显示过不再显示
        ) {
            return
        }
        mShippingTypeBubbleStatusCache.put(shippingType, true)
        // After 800 ms the popup is skipped when context.isAvailable() is false; otherwise it is
        // anchored to the time content text.
        postDelayed({
            if (!context.isAvailable()) {
                return@postDelayed
            }
            OrderCreateTimePopupWindow(context, bubbleMessage!!).show(viewBinding.tvTimeContent)
        }, 800)
    }

    /**
     * Uses the cached slot for the given shipping type, so the request reflects the last initData
     * for that type. Nothing is written when no slot is cached.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        val cacheTime = mShippingTypeTimeCache.get(shippingType)
        if (cacheTime != null) {
            request.orderDeliveryTime(cacheTime.start_timestamp, cacheTime.end_timestamp)
            request.isExpress(cacheTime.isExpress())
            request.timeSlot(cacheTime.isTimeSlot())
            request.bulkSn(cacheTime.extData?.groupSn)
        }
    }

    /**
     * Returns true when the check fails, and false when there is no data. It fails only when both
     * timestamps are missing or blank, so a slot with just one timestamp passes. On failure it
     * clicks this card, shows a toast and runs block.
     */
    override fun predicate(
        block: View.() -> Unit,
        blockParams: Int?
    ): Boolean {
        val orderTimeEntity = viewData?.data ?: return false
        val selectedMultiDayTime = orderTimeEntity.findSelectedMultiTimeEntity()
        val selectedDayTime =
            orderTimeEntity.findSelectedDayTimeEntity(selectedMultiDayTime)
        val selectedTimeSlots =
            orderTimeEntity.findSelectedTimeEntity(selectedDayTime)
        if (!selectedTimeSlots?.start_timestamp.isNotNullOrEmptyOrBlank()
            && !selectedTimeSlots?.end_timestamp.isNotNullOrEmptyOrBlank()
        ) {
            performClick()
            R.string.confirm_order_please_select_oneself_time.showToast()
            block()
            return true
        }
        return false
    }
}
