/*
 * Renders a selectable card for immediate delivery time on the order creation screen, binding an
 * OrderImmediatelyTimeCardModel whose time item drives visibility, texts and selected state. Each
 * bind caches the time item under its shipping type, and toRequest later reads that cache to write
 * the delivery time into the order request only when the item is selected. Tapping an unselected
 * card hands the item to the registered listener, while tapping the title opens a hint dialog
 * built from the model's desc. When a selected item carries a bubble message, a popup is shown
 * under the time text after a short delay, at most once per shipping type.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderImmediatelyTimeClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.popup.OrderCreateTimePopupWindow
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.attachPromptIcon
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.clearPromptIcon
import com.ca.jalvabex.customer.databinding.OrderCreateTimeCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * Time info card(Immediately).
 *
 */

class OrderImmediatelyTimeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateTimeCardLayoutBinding, OrderImmediatelyTimeCardModel>(
    context,
    attrs,
    defStyleAttr
),
    IOrderRequestCreator,
    IRequestParamsChecker {

    /**
     * Receives the time item when an unselected card is tapped; this view never changes isSelected
     * itself, which only follows the item passed to initData.
     */
    private var mCardViewClickListener: OnOrderImmediatelyTimeClickListener? = null

    /**
     * Cache of the time items by shipping type.
     */
    private val mShippingTypeTimeCache = SparseArray<OrderDeliveryTimeEntity.TimeItemEntity?>()

    /**
     * Marks shipping types whose bubble popup has already been scheduled; SparseBooleanArray.get
     * returns false for unseen keys, so the first selected bind of a type shows the bubble and
     * later binds do not.
     */
    private val mShippingTypeBubbleStatusCache = SparseBooleanArray()

    override fun priority(): Int {
        return super.priority()
    }

    override fun createViewBinding(): OrderCreateTimeCardLayoutBinding {
        return OrderCreateTimeCardLayoutBinding.inflate(context.inflater, this)
    }

    fun setOnOrderTimeChangeClickListener(listener: OnOrderImmediatelyTimeClickListener?) {
        mCardViewClickListener = listener
    }

    override fun initViews() {
        // A tap on an already selected card is ignored, so the listener only hears about switches
        // to this option.
        onNoDoubleClickListener {
            if (isSelected) return@onNoDoubleClickListener
            viewData?.data?.let {
                mCardViewClickListener?.onSelectedImmediately(it)
            }
        }

        viewBinding.run {
            arrowIcon.isGone = true
            // The selector background reacts to the card's isSelected set in initViewDisplayed.
            setBackgroundResource(R.drawable.order_create_option_card_bg_shape_selector)
            setPadding(
                dp2px(8),
                dp2px(11),
                dp2px(12),
                dp2px(11)
            )
            // Nothing opens when the context is not an activity or the model has no desc; each
            // desc content entry becomes one dialog item with a null first argument.
            llConfirmOrderAppointTimeTitle.onNoDoubleClickListener {
                val activity = context.asActivity() ?: return@onNoDoubleClickListener
                val desc = viewData?.desc ?: return@onNoDoubleClickListener
                HintDialog.Builder(activity).apply {
                    setTitle(desc.title)
                    setButton(desc.button)
                    setItems(desc.content?.map {
                        HintDialog.Builder.Item(null, it.content)
                    })
                }.show()
            }
        }
    }

    override fun initData(data: OrderImmediatelyTimeCardModel?) {
        // Visibility is set here but may be turned off again when the model or its time item is
        // null.
        isVisible = true
        initViewDisplayed(data)
    }

    private fun initViewDisplayed(data: OrderImmediatelyTimeCardModel?) {
        val timeItem = data?.data
        if (data != null) {
            // The entry is written even when the time item is null, so a bind without an item
            // clears any earlier item for that shipping type and toRequest then adds nothing for
            // it.
            mShippingTypeTimeCache.put(
                data.shippingType, timeItem
            )
        }
        if (timeItem == null || data == null) {
            isVisible = false
            return
        }
        isVisible = true
        if (data.flashEstimatedTime.isNotNullOrEmptyOrBlank()) {
            viewBinding.flashDeliveryTv.isVisible = true
            // The non-null assertion holds because the preceding check has already rejected a null
            // or blank value.
            viewBinding.flashDeliveryTv.text = buildIconSpanText(data.flashEstimatedTime!!)
        } else {
            viewBinding.flashDeliveryTv.isVisible = false
        }

        // The title reads its own isSelected below, which ViewGroup.setSelected passes down to
        // child views, so it matches the card.
        isSelected = timeItem.isSelected
        viewBinding.confirmOrderAppointTimeTitle.let {
            it.setTextStyleCompat(
                if (it.isSelected) TextStyleCompatEnum.MIDDLE
                else TextStyleCompatEnum.NORMAL
            )
            if (data.desc != null) {
                it.attachPromptIcon()
            } else {
                it.clearPromptIcon()
            }
        }
        viewBinding.timeContentTv.setTextStyleCompat(
            if (isSelected) TextStyleCompatEnum.MIDDLE
            else TextStyleCompatEnum.NORMAL
        )

        // A blank left_title keeps whatever title text the view already shows.
        if (timeItem.left_title.isNotNullOrEmptyOrBlank()) {
            viewBinding.confirmOrderAppointTimeTitle.text = timeItem.left_title
        }
        // An empty rightTitleText counts as missing, which clears the text and shows the "select
        // delivery time" hint instead.
        val text = timeItem.rightTitleText?.run { if (isNotEmpty()) this else null }
        when {
            text != null -> {
                viewBinding.timeContentTv.run {
                    hint = null
                    setText(text)
                }
            }
            else -> {
                viewBinding.timeContentTv.run {
                    hint = context.getString(R.string.confirmOrder_select_delivery_time)
                    this.text = null
                }
            }
        }

        // Bubbles are only considered for the selected card.
        if (isSelected) {
            initDisplayBubbleLayout(data.shippingType, timeItem)
        }
    }

    private fun buildIconSpanText(text: String): SpannedString {
        return SpannableStringBuilder().apply {
            val flashIconDrawable = R.drawable.common_icon_flash_delivery;
            val width = dp2px(8);
            val height = dp2px(12);
            val padding = dp2px(2);
            val imageSpan = CustomImageSpan(
                context, flashIconDrawable, width, height,
                marginRight = padding
            )
            // The en space is a placeholder at index 0 that the image span covers (range 0 to 1),
            // so the flash icon appears before the estimate text.
            append("\u2002")
            append(text)
            setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }
    }

    private fun initDisplayBubbleLayout(
        shippingType: Int,
        selectedTime: OrderDeliveryTimeEntity.TimeItemEntity
    ) {
        // No bubble_message means no popup and, because the return happens first, the shipping
        // type is not marked as shown.
        val message = selectedTime.bubble_message ?: return
        displayTimePopupWindow(shippingType, message)
    }

    /**
     * Show the [message] as the tip.
     * Get into effect only once per shipping type.
     */
    private fun displayTimePopupWindow(
        shippingType: Int,
        message: String?
    ) {
        if (message.isNullOrEmptyOrBlank()) {
            return
        }
        // Once a type is marked, later rebinds of the same type never show the bubble again while
        // this view lives.
        if (mShippingTypeBubbleStatusCache.get(shippingType)) {
            // It has shown already
            return
        }
        // The type is marked before the delayed post, so repeated binds during the 800 ms wait do
        // not queue a second popup.
        mShippingTypeBubbleStatusCache.put(shippingType, true)

        // The availability check runs when the delay ends, skipping the popup if the context is no
        // longer usable; the popup is anchored to the time text with a 26 dp offset.
        postDelayed({
            if (!context.isAvailable()) return@postDelayed
            val popupWindow = OrderCreateTimePopupWindow(context, message!!)
            val anchorView = viewBinding.timeContentTv
            val offset = dp2px(26)
            popupWindow.show(anchorView, offset)
        }, 800L)
    }

    /**
     * Uses the item cached for the given shipping type; when it is missing or unselected, the
     * request is left untouched.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        mShippingTypeTimeCache[shippingType]
            ?.let { item ->
                item.takeIf { it.isSelected }
            }?.let { item ->
                request.orderDeliveryTime(item.start_timestamp, item.end_timestamp)
                request.isExpress(item.isExpress)
                request.timeSlot(item.isTimeSlot)
                request.bulkSn(item.extData?.groupSn)
            }
    }

    /**
     * Both arguments are ignored; the result is true whenever the bound time item is missing or
     * not selected.
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        return viewData?.data?.isSelected != true
    }
}
