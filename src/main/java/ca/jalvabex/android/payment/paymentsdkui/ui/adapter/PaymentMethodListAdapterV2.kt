/*
 * Backs a RecyclerView for choosing how to pay, using each PaymentMethodInfo's viewType to pick
 * one of several row kinds, with an optional header view. setNewData replaces the list and picks
 * the first eligible checked method as the selection, setSelData can replace that selection later,
 * and the adapter exposes the choice as selectPaymentMethod. Most item views get the adapter
 * itself and the shared click listener through setViewItemClickListener. Single-account, friend,
 * pre-wallet and fallback rows also report whole-row taps through clickItemAt. The listener and
 * header view are read when holders are created, so they should be set before the first layout.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.HtmlCompatV2
import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.databinding.PaymentItemPayCategoryTitleBinding
import ca.jalvabex.android.payment.databinding.PaymentItemPayFriendMethodLayoutBinding
import ca.jalvabex.android.payment.databinding.PaymentMethodListHeaderBinding
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodCardItemView
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodDisableItemView
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodMultiAccountItemView
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodPreWalletItemView
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodSelResult
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodSingleAccountItemView
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodViewItemClickListener
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodWalletItemView

/**
 * Passed to item views through setViewItemClickListener, where it serves as the
 * PaymentMethodSelResult that exposes selMethod as selectPaymentMethod.
 */
class PaymentMethodListAdapterV2(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaymentMethodSelResult<PaymentMethodInfo> {
    /**
     * Item views get the value current at holder creation through setViewItemClickListener, while
     * clickItemAt reads this field at tap time.
     */
    var childItemViewClickListener: PaymentMethodViewItemClickListener<PaymentMethodInfo>? = null
    private val paymentMethodList = ArrayList<PaymentMethodInfo>()
    private var headView: View? = null
    /**
     * Cleared by setNewData, then set from the new list or later by setSelData; stays null when no
     * item qualifies.
     */
    private var selMethod: PaymentMethodInfo? = null

    override fun getItemViewType(position: Int): Int {
        // Position 0 reports type 7 only while a header view is set; every other position uses the
        // viewType stored on its list item.
        if (headView != null && position == 0) {
            // header view type
            return 7
        }
        return paymentMethodList[position].viewType
    }

    fun setNewData(list: MutableList<PaymentMethodInfo>?) {
        paymentMethodList.clear()
        selMethod = null
        list?.run {
            paymentMethodList.addAll(this)
            for (paymentMethodInfo in this) {
                // Only the first item that is checked and needs no supplementary data is selected.
                // For example, if items 0 and 2 are checked but item 0 needs supplementary data,
                // item 2 is selected and any later checked items are ignored.
                if (paymentMethodInfo.isChecked && !paymentMethodInfo.needSupplementary()) {
                    selMethod = paymentMethodInfo
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setSelData(paymentMethodInfo: PaymentMethodInfo?) {
        // A null argument is ignored and keeps the current selection; otherwise every row is
        // rebound against the new selection.
        paymentMethodInfo?.run {
            selMethod = paymentMethodInfo
            notifyDataSetChanged()
        }
    }

    /** Reports a tap on the row at [position]; taps while it is NO_POSITION are ignored. */
    private fun clickItemAt(position: Int) {
        // bindingAdapterPosition is NO_POSITION while the row is removed or pending after
        // notifyDataSetChanged, before the next layout.
        if (position != RecyclerView.NO_POSITION) {
            childItemViewClickListener?.onItemViewClick(paymentMethodList[position])
        }
    }

    /**
     * The view is only stored and no notify is sent, so it takes effect at the next layout or
     * rebind.
     */
    fun setHeaderView(view: View) {
        headView = view
    }

    abstract inner class PaymentBaseMethodViewHolder(paymentMethodView: View) :
        RecyclerView.ViewHolder(paymentMethodView) {
        init {
            // Item views are built in code with no layout params, so each one gets full-width,
            // wrap-content params here before the RecyclerView lays it out.
            itemView.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    inner class PaymentCategoryTitleHolder(val viewBinding: PaymentItemPayCategoryTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    inner class PaymentSingleAccountHolder(val paymentMethodView: PaymentMethodSingleAccountItemView) :
        PaymentBaseMethodViewHolder(paymentMethodView)

    inner class PaymentMultiAccountHolder(val paymentMethodView: PaymentMethodMultiAccountItemView) :
        PaymentBaseMethodViewHolder(paymentMethodView)

    inner class PaymentCardHolder(val paymentMethodView: PaymentMethodCardItemView) :
        PaymentBaseMethodViewHolder(paymentMethodView)

    inner class PaymentWalletHolder(val paymentMethodView: PaymentMethodWalletItemView) :
        PaymentBaseMethodViewHolder(paymentMethodView)

    inner class PaymentFriendMethodHolder(val viewBinding: PaymentItemPayFriendMethodLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    inner class PaymentHeaderHolder(val viewBinding: PaymentMethodListHeaderBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    inner class PaymentDisableHolder(val paymentMethodView: PaymentMethodDisableItemView) :
        PaymentBaseMethodViewHolder(paymentMethodView)

    inner class PaymentPreWalletHolder(val paymentMethodView: PaymentMethodPreWalletItemView) :
        PaymentBaseMethodViewHolder(paymentMethodView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 single, 2 multi, 3 card, 4 disabled, 5 wallet, 6 category title, 7 header, 8 friend, 9 pre-auth wallet
        return when (viewType) {
            7 -> {
                PaymentHeaderHolder(
                    PaymentMethodListHeaderBinding.inflate(parent.context.inflater, parent, false)
                ).apply {
                    // The same header view is added to a new container each time a type 7 holder
                    // is made; a View can have only one parent, so it leaves its old one first.
                    (headView?.parent as? ViewGroup)?.removeView(headView)
                    viewBinding.paymentMethodListHeaderContent.addView(headView)
                }
            }
            6 -> {
                PaymentCategoryTitleHolder(
                    PaymentItemPayCategoryTitleBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            1 -> {
                PaymentSingleAccountHolder(PaymentMethodSingleAccountItemView(context)).apply {
                    // The adapter passes itself as the selection source, along with the click
                    // listener value held at this moment.
                    paymentMethodView.setViewItemClickListener(this@PaymentMethodListAdapterV2, childItemViewClickListener)
                    paymentMethodView.onNoDoubleClickListener {
                        // bindingAdapterPosition indexes the list directly, with no header offset.
                        clickItemAt(bindingAdapterPosition)
                    }
                }
            }
            // Wallet rows, like types 2 and 3, get no whole-row tap handler here; any clicks come
            // only through setViewItemClickListener.
            5 -> {
                PaymentWalletHolder(PaymentMethodWalletItemView(context)).apply {
                    paymentMethodView.setViewItemClickListener(this@PaymentMethodListAdapterV2, childItemViewClickListener)
                }

            }
            2 -> {
                PaymentMultiAccountHolder(PaymentMethodMultiAccountItemView(context)).apply {
                    paymentMethodView.setViewItemClickListener(this@PaymentMethodListAdapterV2, childItemViewClickListener)
                }
            }
            3 -> {
                PaymentCardHolder(PaymentMethodCardItemView(context)).apply {
                    paymentMethodView.setViewItemClickListener(this@PaymentMethodListAdapterV2, childItemViewClickListener)
                }
            }
            4 -> {
                // Disabled rows get no listener of any kind, so taps on them are not reported.
                PaymentDisableHolder(PaymentMethodDisableItemView(context))
            }
            8 -> {
                PaymentFriendMethodHolder(
                    PaymentItemPayFriendMethodLayoutBinding.inflate(parent.context.inflater, parent, false)
                ).apply {
                    viewBinding.root.onNoDoubleClickListener {
                        clickItemAt(bindingAdapterPosition)
                    }
                }
            }
            9 -> {
                PaymentPreWalletHolder(PaymentMethodPreWalletItemView(context)).apply {
                    paymentMethodView.setViewItemClickListener(this@PaymentMethodListAdapterV2, childItemViewClickListener)
                    paymentMethodView.onNoDoubleClickListener {
                        clickItemAt(bindingAdapterPosition)
                    }
                }
            }
            else -> {
                // An unknown view type falls back to a single-account row with the same wiring as
                // type 1.
                PaymentSingleAccountHolder(PaymentMethodSingleAccountItemView(context)).apply {
                    paymentMethodView.setViewItemClickListener(this@PaymentMethodListAdapterV2, childItemViewClickListener)
                    paymentMethodView.onNoDoubleClickListener {
                        clickItemAt(bindingAdapterPosition)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return paymentMethodList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = paymentMethodList[position]
        // Switches on the holder's view type rather than on data.viewType; type 7 has no branch,
        // so the header holder keeps the header view it got at creation.
        when (holder.itemViewType) {
            1 -> (holder as PaymentSingleAccountHolder).paymentMethodView.updateViewWithData(
                data
            )
            2 -> (holder as PaymentMultiAccountHolder).paymentMethodView.updateViewWithData(
                data
            )
            3 -> (holder as PaymentCardHolder).paymentMethodView.updateViewWithData(
                data
            )
            4 -> (holder as PaymentDisableHolder).paymentMethodView.updateViewWithData(
                data
            )
            5 -> (holder as PaymentWalletHolder).paymentMethodView.updateViewWithData(
                data
            )

            // categoryTitle goes through HtmlCompatV2.fromHtml, so it is treated as HTML markup
            // rather than plain text.
            6 -> ((holder) as PaymentCategoryTitleHolder).viewBinding.paymentCategoryTitle
                .text = HtmlCompatV2.fromHtml(data.categoryTitle, 0)
            8 -> {
                (holder as PaymentFriendMethodHolder).viewBinding.run {
                    tvCardTitle.text = data.displayName
                    tvCardSelect.text = data.rightTitle
                }
            }
            9 -> (holder as PaymentPreWalletHolder).paymentMethodView.updateViewWithData(
                data
            )
        }
    }

    /**
     * Returns the selection made in setNewData or setSelData, or null if there is none.
     */
    override val selectPaymentMethod: PaymentMethodInfo?
        get() = selMethod
}
