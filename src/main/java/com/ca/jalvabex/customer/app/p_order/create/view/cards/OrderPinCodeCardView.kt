/*
 * Shows a card with whether an order confirmation PIN code is on or off, and writes that flag into
 * the create-order request. initData hides the card when there is no entity. Otherwise it sets the
 * title, the arrow, the open or closed status and whether the card can be clicked. Tapping the
 * card passes the current state to the registered listener, and tapping the title shows a hint
 * matching the displayed status. toRequest reads the same viewData, so it reflects the data most
 * recently given to initData.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog

import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnPinCodeCardClickListener
import com.ca.jalvabex.customer.databinding.OrderCreatePinCodeCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 订单确认页面-卡片-PinCode开启关闭状态
 */
class OrderPinCodeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreatePinCodeCardLayoutBinding, OrderPinCodeCardModel>(context, attrs, defStyleAttr), IOrderRequestCreator {

    /**
     * Null until set; while null, taps on the card do nothing.
     */
    private var mCardViewClickListener: OnPinCodeCardClickListener? = null

    fun setOnPinCodeCardClickListener(listener: OnPinCodeCardClickListener?) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding() = OrderCreatePinCodeCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() = this.run {
        // Treats a null isOpen as closed and sends both dialog infos. The card does not change its
        // own status, so a new state must arrive through initData.
        onNoDoubleClickListener {
            viewData?.data?.run {
                mCardViewClickListener?.onPinCodeChanged(
                    isOpen == true,
                    openDialogInfo,
                    closeDialogInfo
                )
            }
        }

        setBackgroundResource(R.drawable.order_create_option_card_bg_shape_normal)
        setPadding(8.dp2px(), 0, 12.dp2px(), 0)

        val titleTv = viewBinding.titleTv
        titleTv.onNoDoubleClickListener {
            (if (viewBinding.statusTv.isSelected) {
                viewData?.data?.openSubTitle
            } else {
                viewData?.data?.closeSubTitle
            })?.let {
                // An empty or blank subtitle shows no dialog.
                if (!it.isNullOrEmptyOrBlank()) {
                    HintDialog.Builder(context as Activity)
                        .setButton(context.getString(R.string.dialogBtn_iGotIt))
                        .setTitle(viewData?.data?.title)
                        .setItems(
                            listOf(
                                HintDialog.Builder.Item(it, null)
                            )
                        )
                        .show()
                }
            }
        }
        titleTv.textSize = 14f
        titleTv.setTextColor(ContextCompat.getColor(titleTv.context, R.color.common_color_333333))
    }

    override fun initData(data: OrderPinCodeCardModel?) {
        // A missing model and a model without an entity are treated the same way.
        if (data == null || data.data == null) {
            this@OrderPinCodeCardView.visibility = View.GONE
            return
        }
        data.data.run {
            this@OrderPinCodeCardView.visibility = View.VISIBLE
            // For example, a null isEnableClose makes the card not clickable and hides the arrow.
            this@OrderPinCodeCardView.isClickable = isEnableClose == true

            viewBinding.titleTv.text = title
            viewBinding.arrowIcon.visibility = if (isEnableClose == true) View.VISIBLE else View.GONE
            updateStatusViews(isOpen == true)
        }
    }

    private fun updateStatusViews(isOpen: Boolean) {
        // This selected flag is read back by the title click handler.
        viewBinding.statusTv.isSelected = isOpen
        if (isOpen) {
            displayOpenedStatusViews()
        } else {
            displayClosedStatusViews()
        }
    }

    private fun displayOpenedStatusViews() {
        viewBinding.statusImage.visibility = View.VISIBLE
        viewBinding.statusTv.setText(R.string.confirm_order_pin_code_opened_status)
    }

    private fun displayClosedStatusViews() {
        viewBinding.statusImage.visibility = View.GONE
        viewBinding.statusTv.setText(R.string.confirm_order_pin_code_closed_status)
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // The null fallback runs when viewData or its entity is missing, or if
        // isOpenConfirmationCode itself returns null. With an entity present, isOpen is passed
        // unchanged, so a null stays null here, while the click path turns it into false.
        if (viewData?.data?.run {
                request.isOpenConfirmationCode(isOpen)
            } == null) {
            request.isOpenConfirmationCode(null)
        }
    }
}
