/*
 * Shows an editable pick-up contact name on the order-creation screen, copies it into the order
 * request and checks it before submission. initData sets the card's visibility from the address
 * entity and pre-fills the input. toRequest reads the input text. predicate reads both the
 * visibility and the text, so its result depends on initData having run first.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreatePickUpContactNameCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderPickUpContactNameCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreatePickUpContactNameCardLayoutBinding, OrderPickUpContactNameCardModel>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {
    override fun createViewBinding(): OrderCreatePickUpContactNameCardLayoutBinding {
        return OrderCreatePickUpContactNameCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // Restricts which characters the name field accepts by using a custom key listener.
        viewBinding.inputView.keyListener = ContactNameDigitsKeyListenerImpl()
    }

    override fun initData(data: OrderPickUpContactNameCardModel?) {
        // The card stays visible only when isShowPickUpContact is exactly true; a null model, a
        // null entity, a null flag or false all lead to GONE.
        data?.data?.takeIf {
            it.isShowPickUpContact == true
        }?.apply {
            this@OrderPickUpContactNameCardView.visibility = View.VISIBLE
            viewBinding.inputView.setText(pickupContactName)
        } ?: run {
            this@OrderPickUpContactNameCardView.visibility = View.GONE
        }
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // Visibility is not checked here, so a hidden card still writes its current text into the
        // request.
        request.pickupContactName(viewBinding.inputView.text.toString())
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // Returns true only for a visible card whose name fails the check; false lets the caller
        // proceed.
        return if (this.isGone) {
            false
        } else {
            if (!viewBinding.inputView.text.toString().isNotNullOrEmptyOrBlank()) {
                viewBinding.inputView.apply {
                    isFocusableInTouchMode = true
                    requestFocus()
                    showSoftKeyboard()
                }
                showToast(R.string.email_bind_error_tips_name_null)
                // The callback receives this card before true is returned, after focus, keyboard
                // and toast have been triggered.
                block(this)
                true
            } else {
                false
            }
        }
    }
}
