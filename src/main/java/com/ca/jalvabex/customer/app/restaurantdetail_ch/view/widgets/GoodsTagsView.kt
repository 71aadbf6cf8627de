/*
 * Vertical list of goods tags that hands each tag list to its own GoodsTagsAdapter; a null list
 * leaves the shown tags unchanged.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

class GoodsTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :  AdapterLinearlayout(context, attrs, defStyleAttr, defStyleRes) {

    private val goodsTagsAdapter = GoodsTagsAdapter()

    init {
        orientation = VERTICAL
        adapter = goodsTagsAdapter
    }

    fun updateGoodsTagsView(goodsTagsBeanList: List<StyleTagsBean>?) {
        goodsTagsAdapter.setData(goodsTagsBeanList)
    }

    /**
     * Each tag row wraps its content in both directions, so tags keep their own width rather than
     * stretching across the list.
     */
    override fun getItemLayoutParams(): LinearLayout.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
