/*
 * Binds a list of trade summaries in which each row shows its title, time, amount and expiry, and
 * can expand to reveal a list of detail lines. The adapter delegates binding to its inner view
 * holder. The holder's click handlers flip the item's isExpand flag and ask the adapter to rebind
 * that position. Rebinding rebuilds the detail rows from tradeDetailList. It also sets their
 * visibility and the arrow orientation from isExpand, so the data bean, not the view, holds the
 * expanded state.
 */
package ca.jalvabex.android.payment.dropin.view.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentItemTransactionsBinding
import ca.jalvabex.android.payment.model.response.bind.PaymentTradeDetailBean
import ca.jalvabex.android.payment.model.response.bind.PaymentTradeInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class PaymentTradeAdapterV2 :
    BaseQuickAdapter<PaymentTradeInfoBean, PaymentTradeAdapterV2.VH>(R.layout.payment_item_transactions) {

    override fun setNewData(data: MutableList<PaymentTradeInfoBean>?) {
        super.setNewData(data)
    }

    override fun convert(holder: VH?, data: PaymentTradeInfoBean?) {
        holder?.convert(data)
    }

    inner class VH(view: View) : BaseViewHolder(view) {

        /**
         * Bound lazily from the holder's root view; the first access happens in init when the
         * click listeners are attached.
         */
        private val viewBinding: PaymentItemTransactionsBinding by lazy {
            PaymentItemTransactionsBinding.bind(view)
        }

        init {
            viewBinding.tvTransactionName.onNoDoubleClickListener {
                val position = bindingAdapterPosition
                // Adapter positions include header views, so subtracting headerLayoutCount gives
                // the data index; with one header, position 3 maps to item 2.
                val dataItem: PaymentTradeInfoBean? = getItem(position - headerLayoutCount)
                // Rows without detail lines ignore clicks, so their isExpand never changes.
                if (dataItem != null && !dataItem.tradeDetailList.isNullOrEmpty()) {
                    dataItem.isExpand = !dataItem.isExpand
                    // Rebinding this position through convert applies the new isExpand to the
                    // detail layout and the arrow.
                    notifyItemChanged(position)
                }
            }
            viewBinding.ivTransactionExpand.onNoDoubleClickListener {
                // Clicking the arrow reuses the title's handler, so both views toggle the same
                // way.
                viewBinding.tvTransactionName.performClick()
            }
        }

        fun convert(itemData: PaymentTradeInfoBean?) {
            if (itemData != null) {
                viewBinding.tvTransactionName.text = itemData.tradeTitle
                viewBinding.tvTransactionName.isVisible = itemData.tradeTitle.isNotNullOrEmptyOrBlank()
                viewBinding.tvTransactionTime.text = itemData.tradeTime
                viewBinding.tvTransactionTime.isVisible = itemData.tradeTime.isNotNullOrEmptyOrBlank()
                viewBinding.tvTransactionValue.text = itemData.tradeAmount
                viewBinding.tvTransactionValue.isVisible = itemData.tradeAmount.isNotNullOrEmptyOrBlank()

                viewBinding.tvTransactionExpirationDate.text = itemData.expiryTime
                viewBinding.tvTransactionExpirationDate.isVisible = itemData.expiryTime.isNotNullOrEmptyOrBlank()
                // View holders are recycled, so the detail rows left by a previous item must be
                // cleared before new ones are added, or rows would pile up.
                viewBinding.llTradeDetailsLayout.removeAllViews()
                // The detail layout and the arrow stay hidden for a null or empty list, whatever
                // isExpand holds.
                itemData.tradeDetailList.takeIf { !it.isNullOrEmpty() }?.let {
                    for (tradeDetailBean in it) {
                        viewBinding.llTradeDetailsLayout.addView(
                            createTradeDetailItemView(
                                viewBinding.llTradeDetailsLayout.context,
                                tradeDetailBean
                            )
                        )
                    }
                    viewBinding.llTradeDetailsLayout.isVisible = itemData.isExpand
                } ?: run {
                    viewBinding.llTradeDetailsLayout.isVisible = false
                }
                if (!itemData.tradeDetailList.isNullOrEmpty()) {
                    viewBinding.ivTransactionExpand.isVisible = true
                    // A scaleY of -1 flips the arrow vertically to mark the expanded state, and 1
                    // restores it.
                    viewBinding.ivTransactionExpand.scaleY = if (itemData.isExpand) {
                        -1f
                    } else {
                        1f
                    }
                } else {
                    viewBinding.ivTransactionExpand.isVisible = false
                }
            }
        }

        private fun createTradeDetailItemView(context: Context, tradeDetailBean: PaymentTradeDetailBean): View {
            // Inflated with a null parent, so no layout params come from a parent; they are set
            // below before the view is added.
            val itemView = View.inflate(
                context,
                R.layout.payment_item_transactions_trade_detail_item_layout,
                null
            )
            val detailTitleView = itemView.findViewById<AppCompatTextView>(R.id.tv_trade_detail_title)
            detailTitleView.text = tradeDetailBean.detailTitle
            detailTitleView.isVisible = tradeDetailBean.detailTitle.isNotNullOrEmptyOrBlank()
            val detailAmountView = itemView.findViewById<AppCompatTextView>(R.id.tv_trade_detail_amount)
            detailAmountView.text = tradeDetailBean.detailAmount
            detailAmountView.isVisible = tradeDetailBean.detailAmount.isNotNullOrEmptyOrBlank()

            // Full width and content height, so each detail line spans the container and stacks
            // vertically.
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            itemView.layoutParams = layoutParams
            return itemView
        }
    }
}
