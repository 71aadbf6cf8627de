/*
 * Vertical list of order extra labels backed by an OrderTagsAdapter it creates and installs
 * itself. updateExtraLabelView drops null entries, hides the view when nothing remains and
 * otherwise hands the list to the adapter.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.model.order.common.ExtraLabelBean

/**
 * 订单详情中的orderTags Label
 */
class OrderTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr, defStyleRes) {

    private val orderTagsAdapter = OrderTagsAdapter()

    init {
        orientation = VERTICAL
        adapter = orderTagsAdapter
    }

    /**
     * 更新数据
     */
    fun updateExtraLabelView(extraLabelList: List<ExtraLabelBean>?) {
        val labelList = extraLabelList?.filterNotNull()
        // When hidden, setData is not called, so the adapter keeps its previous rows until
        // non-empty data arrives.
        if (labelList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            orderTagsAdapter.setData(labelList)
        }
    }

    /**
     * Each row wraps its content in both directions, since the inflated item keeps no params of
     * its own.
     */
    override fun getItemLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
