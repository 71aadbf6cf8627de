/*
 * Stacks additional charge rows vertically through OrderDetailAdditionalChargeListAdapter, with
 * dp2px(12) side padding and transparent dp2px(14) gaps. updateViewData hides the whole view for
 * null or empty input, and otherwise shows it and hands the list to the adapter.
 * setOnChargeItemClickBlock forwards the tap block to that same adapter.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isGone
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.order.detail.OrderDetailChargeDoubtModel
import com.ca.jalvabex.model.order.detail.OrderDetailSettlementInfoModel

class OrderDetailAdditionalChargeListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr) {

    /**
     * The lazy adapter is first used by the init block, so a single instance holds both the data
     * and the click block.
     */
    private val orderDetailOrderDiscountListAdapter by lazy { OrderDetailAdditionalChargeListAdapter() }

    init {
        // With SHOW_DIVIDER_MIDDLE only, gaps appear between rows but not above the first row or
        // below the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE)
        dividerDrawable = shapeDrawable {
            setSize(0, dp2px(14))
            setColor(getCompatColor(context, android.R.color.transparent))
        }
        adapter = orderDetailOrderDiscountListAdapter
        orientation = VERTICAL
        setPadding(dp2px(12), 0, dp2px(12), 0)
    }

    fun updateViewData(data: List<OrderDetailSettlementInfoModel>?) {
        // A null or empty list only hides the view, and the adapter keeps whatever data it had
        // before.
        data.takeIf { !it.isNullOrEmpty() }?.let {
            isVisible = true
            orderDetailOrderDiscountListAdapter.setData(it)
        } ?: run {
            isGone = true
        }
    }

    fun setOnChargeItemClickBlock(block: (OrderDetailChargeDoubtModel) -> Unit) {
        orderDetailOrderDiscountListAdapter.setOnChargeItemClickBlock(block)
    }
}
