/*
 * Vertical product list widget wired to its private OrderDetailProductListAdapter in the
 * constructor. updateViewData shows the view and pushes a non-empty list to the adapter, or hides
 * the view for null or empty input and leaves the adapter untouched.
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

import com.ca.jalvabex.model.order.detail.OrderDetailProductModel

class OrderDetailProductListView : AdapterLinearlayout {
    private val orderDetailProductListAdapter by lazy { OrderDetailProductListAdapter() }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Dividers go before the first row and between rows, each a transparent 20dp spacer, so
        // three products get three gaps (60dp in total) and none after the last row.
        showDividers = SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_MIDDLE
        dividerDrawable = shapeDrawable {
            setSize(0, 20.dp2px())
            setColor(context.getCompatColor(android.R.color.transparent))
        }
        adapter = orderDetailProductListAdapter
        orientation = LinearLayout.VERTICAL
        setPadding(12.dp2px(), 0, 12.dp2px(), 0)
    }

    fun updateViewData(data: List<OrderDetailProductModel>?) {
        data?.takeIf { it.isNotEmpty() }?.let {
            visibility = View.VISIBLE
            orderDetailProductListAdapter.setData(it)
        } ?: let {
            visibility = View.GONE
        }
    }
}
