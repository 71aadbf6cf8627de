/*
 * Shows one delivery-option card on the order-create screen in one of three states: disabled with
 * a reason, nothing chosen yet, or a chosen sub-option with the arrive-call flag and address notes
 * shown beneath it. initData picks the state from the bound DeliveryOptionCardModel, and a click
 * hands the option model and address to the registered listener. toRequest copies the selected
 * sub-option's type and slot id, plus the address notes and photos, into the order request.
 * predicate reports whether the user still has to pick an option. Both toRequest and predicate
 * re-read the selection from viewData instead of keeping it on the view.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnDeliveryOptionCardClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateDeliveryOptionCardLayoutBinding
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderDeliveryOptionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateDeliveryOptionCardLayoutBinding, DeliveryOptionCardModel?>(
    context,
    attrs,
    defStyleAttr
),
    IOrderRequestCreator,
    IRequestParamsChecker {

    /**
     * Optional receiver for card clicks; while it is null, taps do nothing.
     */
    private var mCardViewClickListener: OnDeliveryOptionCardClickListener? = null

    fun setOnDeliveryOptionCardClickListener(listener: OnDeliveryOptionCardClickListener?) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateDeliveryOptionCardLayoutBinding {
        return OrderCreateDeliveryOptionCardLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {

        // The callback fires only when the bound model has option data; the address it passes may
        // be null.
        onNoDoubleClickListener {
            viewData?.data?.let { optionModel ->
                mCardViewClickListener?.onDeliveryOptionClick(optionModel, viewData?.address)
            }
        }

        setBackgroundResource(R.drawable.order_create_option_card_bg_shape_normal)
        // Padding is set after the background because setting a background drawable that carries
        // its own padding can replace the view's padding; the values are left 8, top 11, right 12
        // and bottom 11 dp, converted to px.
        setPadding(8.dp2px(), 11.dp2px(), 12.dp2px(), 11.dp2px())

        // 样式设置
        with(viewBinding.deliveryOptionTitleView) {
            textSize = 14F
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_333333
                )
            )
        }
    }

    override fun initData(data: DeliveryOptionCardModel?) {

        // A missing model, or one without option data, hides the whole card, and predicate then
        // returns false for it.
        if (data?.data == null) {
            visibility = View.GONE
            return
        }

        // This cannot be null because of the early return above.
        val optionModel = data.data!!

        visibility = View.VISIBLE

        viewBinding.deliveryOptionTitleView.text = optionModel.title
        // The notice is hidden first and shown again only for a selected sub-option, so a reused
        // card keeps no stale prompt.
        viewBinding.specialNoticeLayout.visibility = View.GONE

        val unUseReason = optionModel.noUseText
        // A non-blank noUseText wins over any selection, and the card shows that reason and stops
        // taking clicks; a noUseText of only spaces falls through to the selection branches.
        if (unUseReason?.isNotNullOrEmptyOrBlank() == true) {
            displayDisableSelectedStatusView(unUseReason)
        } else {
            // The lookup goes through the selected group to its selected sub-option, and if either
            // is absent the option counts as unselected.
            val groupModel = optionModel.findSelectedOptionGroup()
            val subOptionModel = groupModel?.findSelectedSubOption()

            if (subOptionModel == null) {
                displayUnSelectedDeliveryOptionStatusView(data.address)
            } else {
                displaySelectedDeliveryOptionStatusView(subOptionModel, data.address)

                // 特殊文案提醒
                displaySpecialGoodsPrompt(optionModel)
            }

        }
    }

    /**
     * The prompt is shown only if it is non-blank; a null, empty or blank value becomes null and
     * hides the notice layout.
     */
    private fun displaySpecialGoodsPrompt(optionModel: OrderDeliveryOptionModel?) {
        var promptStr = optionModel?.getNeedShowSpecialGoodsPrompt()
        promptStr = if (promptStr?.isNotNullOrEmptyOrBlank() == true) promptStr else null
        if (promptStr != null) {
            viewBinding.specialNoticeLayout.visibility = View.VISIBLE
            viewBinding.tvDeliveryOptionSpecialPrompt.text = promptStr
        } else {
            viewBinding.specialNoticeLayout.visibility = View.GONE
        }
    }

    /**
     * The reason goes in as the hint with the text cleared, because a TextView shows its hint only
     * while its text is empty; the note and arrow are hidden and clicks are turned off.
     */
    private fun displayDisableSelectedStatusView(unUseReason: String) {
        viewBinding.deliveryOptionContentView.apply {
            hint = unUseReason
            text = null
        }

        viewBinding.tvDeliveryOptionNote.visibility = View.GONE
        viewBinding.arrowIcon.visibility = View.GONE

        isClickable = false
    }

    /**
     * This shows the prompt string as the hint, along with the arrow and the delivery note, and
     * keeps the card clickable so the user can choose.
     */
    private fun displayUnSelectedDeliveryOptionStatusView(address: PreOrderAddressEntity?) {
        viewBinding.deliveryOptionContentView.apply {
            hint =
                this.context.getString(R.string.confirm_order_delivery_options_dialog_title)
            text = null
        }

        viewBinding.arrowIcon.visibility = View.VISIBLE

        displayDeliveryNoteView(address)

        isClickable = true
    }

    private fun displaySelectedDeliveryOptionStatusView(
        data: OrderDeliverySubOptionModel,
        address: PreOrderAddressEntity?
    ) {
        viewBinding.deliveryOptionContentView.apply {
            hint = null
            text = data.title
        }

        viewBinding.arrowIcon.visibility = View.VISIBLE

        isClickable = true

        displayDeliveryNoteView(address)

    }

    /**
     * This builds "<call text> | <notes>". The call text depends on isArriveCallUp, with a null
     * address counting as false, and missing or blank notes fall back to a hint string. For
     * example, isArriveCallUp false with notes "Side door" gives the disable-call text, then " |
     * ", then "Side door".
     */
    private fun displayDeliveryNoteView(address: PreOrderAddressEntity?) {
        val stringBuilder = StringBuilder()
        if (address?.isArriveCallUp == true) {
            stringBuilder.append(context.getString(R.string.address_detail_delivery_option_need_call_text_regex))
        } else {
            stringBuilder.append(context.getString(R.string.address_detail_delivery_option_disable_call_text))
        }
        stringBuilder.append(" | ")
        if (address?.addressNotes?.isNotNullOrEmptyOrBlank() == true) {
            stringBuilder.append(address.addressNotes)
        } else {
            stringBuilder.append(context.getString(R.string.ui_delivery_option_dialog_note_hint))
        }
        val noteStr = stringBuilder.toString()
        viewBinding.tvDeliveryOptionNote.run {
            if (noteStr.isNotEmpty()) {
                visibility = View.VISIBLE
                text = noteStr
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * With no selection, the type and slotId are sent as null, while the notes and photos still
     * come from the bound address.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        val subOptionModel = viewData?.data?.findSelectedOptionGroup()?.findSelectedSubOption()

        request.deliveryOptionInfo(
            deliveryOptionType = subOptionModel?.type,
            deliveryNote = viewData?.address?.addressNotes,
            addressPhotos = viewData?.address?.addressPhotos,
            slotId = subOptionModel?.slotId
        )

    }

    /**
     * This returns true only when the card is visible, has option data and has no sub-option
     * selected. In that case it runs the card's click handling as if tapped, then passes this view
     * to block. It returns false when the card is hidden, has no data or already has a selection.
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {

        if (visibility == View.GONE) return false

        val optionModel = this.viewData?.data ?: return false

        return if (optionModel.findSelectedOptionGroup()
                ?.findSelectedSubOption() != null
        ) {
            false
        } else {
            this.performClick()
            block.invoke(this)
            true
        }
    }

}
