/*
 * Shows an editable name field on the order-creation screen, bound from a PreOrderEmailBindInfo
 * like the e-mail card and hidden when that is null. The title opens a HintDialog from desc, and
 * the prompt icon appears only when desc exists. toRequest sends the current input as the ticket
 * user name; predicate, run before that, returns false when the card is hidden or the field has
 * non-blank text, and otherwise focuses the field, shows a toast and passes this view to block
 * before returning true.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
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
import com.ca.jalvabex.customer.databinding.OrderCreateTicketUserNameCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderEmailBindInfo
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderTicketUserNameCardView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateTicketUserNameCardLayoutBinding, PreOrderEmailBindInfo>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    override fun createViewBinding() =
        OrderCreateTicketUserNameCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        viewBinding.titleView.onNoDoubleClickListener {
            // Does nothing when desc is null; otherwise the context must be an Activity for the
            // cast to succeed.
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
        // Limits the name to 20 characters.
        viewBinding.inputView.filters = arrayOf(InputFilter.LengthFilter(20))
    }

    override fun initData(data: PreOrderEmailBindInfo?) {
        data?.run {
            visibility = View.VISIBLE
            viewBinding.titleView.text = title
            if (desc != null) {
                viewBinding.titleView.attachPromptIcon()
            } else {
                viewBinding.titleView.clearPromptIcon()
            }
            // rightTitle prefills the field so an earlier value is shown for editing; a null value
            // leaves it empty.
            viewBinding.inputView.setText(rightTitle)
        } ?: let {
            visibility = View.GONE
        }
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // Sends whatever is in the field, blank or not; only predicate rejects blank input.
        request.ticketUseName(viewBinding.inputView.text.toString())
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        if (visibility == View.GONE) return false
        // Any non-blank text passes, for example "A"; an empty field or one holding only spaces
        // falls through to the error path.
        if (viewBinding.inputView.text.toString().isNotNullOrEmptyOrBlank()) {
            return false
        }
        viewBinding.inputView.apply {
            isFocusableInTouchMode = true
            requestFocus()
            showSoftKeyboard()
        }
        showToast(R.string.email_bind_error_tips_name_null)
        block(this)
        return true
    }
}
