/*
 * Lays out extra labels vertically through OrderTagsAdapter in an AdapterLinearlayout, with the
 * divider drawable drawn only between items. updateExtraLabelView shows or hides the view and
 * passes a non-empty list to the adapter.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.model.order.common.ExtraLabelBean

class OrderListTagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr, defStyleRes) {

    private val orderTagsAdapter = OrderTagsAdapter()

    init {
        orientation = VERTICAL
        setAdapter(orderTagsAdapter)
        setShowDividers(SHOW_DIVIDER_MIDDLE)
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.ui_divider_4dp)
    }

    /**
     * Each label wraps its content instead of stretching to the width.
     */
    override fun getItemLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun updateExtraLabelView(extraLabelList: List<ExtraLabelBean>) {
        // An empty list only hides the view and leaves the adapter's previous data in place.
        if (extraLabelList.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            orderTagsAdapter.setData(extraLabelList)
        }
    }
}
