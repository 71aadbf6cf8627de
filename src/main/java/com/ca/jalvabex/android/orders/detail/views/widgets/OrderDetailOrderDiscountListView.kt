/*
 * Vertical list widget that shows discount and charge rows through its own
 * OrderDetailOrderDiscountListAdapter, which is attached once in the constructor. Callers pass
 * data to updateViewData, which either shows the view and hands the list to the adapter or hides
 * the whole widget.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.order.detail.OrderDetailDiscountChargeModel

class OrderDetailOrderDiscountListView : AdapterLinearlayout {

    private val orderDetailOrderDiscountListAdapter by lazy { OrderDetailOrderDiscountListAdapter() }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Dividers go between rows only, as a transparent 14dp-tall drawable, so three rows get
        // two 14dp gaps and no gap above or below.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = shapeDrawable {
            setSize(0, 14.dp2px())
            setColor(context.getCompatColor(android.R.color.transparent))
        }
        adapter = orderDetailOrderDiscountListAdapter
        orientation = LinearLayout.VERTICAL
        setPadding(12.dp2px(), 0, 12.dp2px(), 0)
    }

    fun updateViewData(data: List<OrderDetailDiscountChargeModel>?) {
        data?.takeIf { it.isNotEmpty() }?.let {
            visibility = View.VISIBLE
            orderDetailOrderDiscountListAdapter.setData(it)
        } ?: let {
            visibility = View.GONE
        }
    }
}
