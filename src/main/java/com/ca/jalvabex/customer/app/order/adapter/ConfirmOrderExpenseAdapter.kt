/*
 * Feeds the confirm-order price breakdown into an AdapterLinearlayout, one row per expense entry.
 * The host asks getItemCount for the row count, then calls onCreateView per position to inflate a
 * row and onBindView to fill it. setNewData swaps the list and asks the host to redraw. The
 * listener is read only when a row is clicked, so it can be set or changed after rows are bound.
 */
package com.ca.jalvabex.customer.app.order.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.customerview.GoodsViewListener
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderExpenses
import com.ca.jalvabex.customer.app.order.model.assembleImageUrl
import com.ca.jalvabex.customer.databinding.ConfirmOrderPriceDetailViewV2Binding
import org.jetbrains.anko.sdk27.coroutines.onClick

class ConfirmOrderExpenseAdapter : AdapterLinearlayout.Adapter() {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    var data: List<ConfirmOrderExpenses>? = emptyList()
    var listener: GoodsViewListener? = null

    fun setViewListener(listener: GoodsViewListener?) {
        this.listener = listener
    }

    fun setNewData(data: List<ConfirmOrderExpenses>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateView(linearlayout: AdapterLinearlayout, position: Int): View? {
        // A null entry gets no view, and onBindView then skips that position because the view it
        // receives is null.
        if (data?.get(position) != null) {
            val v = LayoutInflater.from(linearlayout.context)
                .inflate(R.layout.confirm_order_price_detail_view_v2, null)
            return v
        } else {
            return null
        }
    }

    override fun onBindView(linearlayout: AdapterLinearlayout, view: View?, position: Int) {
        if (view != null) {
            convertExpenseView(data?.get(position), view)
        }
    }

    private fun convertExpenseView(
        data: ConfirmOrderExpenses?,
        view: View,
    ) {
        data?.let {
            val viewBinding = ConfirmOrderPriceDetailViewV2Binding.bind(view)
            // The left icon is shown only when its URL is non-empty, but the load call still runs
            // either way.
            viewBinding.ivIcon.isVisible = !data.icon.isNullOrEmpty()
            viewBinding.ivIcon.setPlaceHolder(0)
                .setErrorHolder(0)
                .loadImageByUrl(data.icon.assembleImageUrl())
            viewBinding.confirmOrderPriceDetailTitle.text = data.title
            viewBinding.confirmOrderPriceDetailExplain.isVisible = data.isShowQuestionMark()
            // Opens the explanation dialog only when the question mark is showing, which depends
            // on what isShowQuestionMark returned when the row was bound. Missing desc fields are
            // passed as empty strings, so the dialog always gets three non-null values.
            viewBinding.clContent.onClick {
                if (viewBinding.confirmOrderPriceDetailExplain.isVisible) {
                    listener?.showPriceExplainDialog(
                        data.desc?.button.orEmpty(),
                        data.desc?.title.orEmpty(),
                        data.desc?.content.orEmpty()
                    )
                }
            }
            viewBinding.confirmOrderPriceDetailPrice.text = data.amount?.getFTHtmlFormatValue()
            viewBinding.confirmOrderPriceDetailDash.text = data.originAmount
            // The original amount is hidden when empty, so a row with no discount shows only the
            // current price.
            viewBinding.confirmOrderPriceDetailDash.isVisible = !data.originAmount.isNullOrEmpty()
            // Both branches set visibility, so whether the right icon shows depends only on this
            // entry's rightIcon.
            if (!data.rightIcon.isNullOrEmpty()) {
                viewBinding.ivRightIcon.isVisible = true
                viewBinding.ivRightIcon.setPlaceHolder(0)
                    .setErrorHolder(0)
                    .loadImageByUrl(data.rightIcon.assembleImageUrl())
            } else {
                viewBinding.ivRightIcon.isVisible = false
            }
        }
    }
}
