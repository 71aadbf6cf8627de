/*
 * A vertical list widget that shows the chosen attributes of a goods item, separated by a divider
 * drawable. `bindData` hides the whole widget when the list is empty. Otherwise it makes the
 * widget visible, loads the data into a lazily created adapter and attaches that adapter.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity

class EnGoodAttributesSelectedAttrsInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built on first use and reused across `bindData` calls.
     */
    private val selectedAttrsInfoAdapter by lazy {
        EnGoodAttributesSelectedAttrsInfoAdapter()
    }

    init {
        orientation = VERTICAL
        // Draws the divider between rows and after the last row, but not above the first.
        setShowDividers(SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_END)
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.good_selected_attrs_divider)
    }

    fun bindData(currency: String?, attrsList: List<GoodsDetailAttrEntity>) {
        if (attrsList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The data goes into the adapter before it is attached, so the layout builds its rows from
        // the new list.
        selectedAttrsInfoAdapter.setDataList(currency,attrsList)
        adapter = selectedAttrsInfoAdapter
    }
}
