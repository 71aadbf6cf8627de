/*
 * Shows an editable e-mail field on the order-creation screen, bound from a PreOrderEmailBindInfo
 * and hidden when that is null. Tapping the title opens a HintDialog built from the model's desc,
 * and a prompt icon appears only when desc exists. toRequest copies the current text into the
 * order request, and predicate is the check run beforehand: it returns true only after reporting a
 * bad address, focusing the field and handing this view to the caller's block.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.attachPromptIcon
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.clearPromptIcon
import com.ca.jalvabex.customer.databinding.OrderCreateTicketUserEmailCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderEmailBindInfo
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderTicketUserEmailCardView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateTicketUserEmailCardLayoutBinding, PreOrderEmailBindInfo>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    override fun createViewBinding() =
        OrderCreateTicketUserEmailCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        viewBinding.titleView.onNoDoubleClickListener {
            // Nothing opens without desc; the cast requires the view's context to be an Activity
            // and throws otherwise.
            viewData?.desc?.let { desc ->
                HintDialog.Builder(context as Activity)
                    .setButton(desc.button)
                    .setTitle(desc.title)
                    .setItems(
                        desc.content?.map { dl ->
                            HintDialog
                                .Builder
                                .Item(dl.title, dl.content)
                        }
                    )
                    .show()
            }
        }
        setPadding(dp2px(16), dp2px(8), dp2px(12), dp2px(8))
        // Caps input at 40 characters; the name card uses 20.
        viewBinding.inputView.filters = arrayOf(InputFilter.LengthFilter(40))
    }

    override fun initData(data: PreOrderEmailBindInfo?) {

        data?.run {
            // Set back to VISIBLE on each bind, since an earlier null bind may have set GONE.
            visibility = View.VISIBLE
            viewBinding.titleView.text = title
            if (desc != null) {
                viewBinding.titleView.attachPromptIcon()
            } else {
                viewBinding.titleView.clearPromptIcon()
            }

            viewBinding.inputView.setText(rightTitle)
        } ?: let {
            visibility = View.GONE
        }
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // Reads the field at call time, so edits made after initData are sent; it does no checking
        // of its own.
        request.ticketUserEmail(viewBinding.inputView.text.toString())
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        if (visibility == View.GONE) return false
        val inputText = viewBinding.inputView.text.toString()
        // Only an '@' anywhere is required: "a@b" passes, while "   " gets the empty-address toast
        // and "abc" the format toast.
        if (inputText.isNotNullOrEmptyOrBlank() && inputText.contains("@")) {
            return false
        }

        if (inputText.isNullOrEmptyOrBlank()) {
            showToast(R.string.email_bind_error_tips_email_null)
        } else {
            showToast(R.string.email_bind_error_tips_email)
        }
        viewBinding.inputView.apply {
            // Making the field focusable in touch mode lets requestFocus succeed while the user is
            // touching the screen, so the keyboard opens on this field.
            isFocusableInTouchMode = true
            requestFocus()
            showSoftKeyboard()
        }
        block(this)
        return true
    }
}
