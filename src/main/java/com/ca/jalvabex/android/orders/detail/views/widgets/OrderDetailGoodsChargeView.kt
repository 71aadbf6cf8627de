/*
 * Lists goods charge rows vertically through OrderDetailGoodsChargeListAdapter, with dp2px(12)
 * side padding and transparent dp2px(14) gaps between rows only. updateViewData shows the view and
 * passes the data to the adapter when the list has items. Null or empty input hides the view.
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

import com.ca.jalvabex.model.order.detail.OrderDetailNormalChargeModel

class OrderDetailGoodsChargeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr) {

    /**
     * Although it is built lazily, init sets it as the adapter, so it exists from construction.
     */
    private val orderDetailGoodsChargeListAdapter by lazy { OrderDetailGoodsChargeListAdapter() }

    init {
        setShowDividers(SHOW_DIVIDER_MIDDLE)
        dividerDrawable = shapeDrawable {
            setSize(0, dp2px(14))
            setColor(getCompatColor(context, android.R.color.transparent))
        }
        adapter = orderDetailGoodsChargeListAdapter
        orientation = VERTICAL
        setPadding(dp2px(12), 0, dp2px(12), 0)
    }

    fun updateViewData(data: List<OrderDetailNormalChargeModel>?) {
        // takeIf keeps only a non-null, non-empty list, and anything else falls to run, which sets
        // the view gone without clearing the adapter's old rows.
        data.takeIf { !it.isNullOrEmpty() }?.let {
            isVisible = true
            orderDetailGoodsChargeListAdapter.setData(it)
        } ?: run {
            isGone = true
        }
    }
}
