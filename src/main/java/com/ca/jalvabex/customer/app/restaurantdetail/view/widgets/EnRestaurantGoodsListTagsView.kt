/*
 * A flow layout that shows a goods item's style tags. Spacing and the click area are fixed once in
 * init. bindData then either hides the whole view or hands the non-null tags, plus an optional
 * callback that takes a String, to a freshly built EnRestaurantGoodsListTagsAdapter.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

/**
 * <p>用于商品列表的标签组合</p>
 */
class EnRestaurantGoodsListTagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : MaterialTagFlowLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initView()
    }

    private fun initView() {
        this.setLineSpacing(2.dp2px())
        this.setItemSpacing(4.dp2px())
        // Passes 2 as the single-line maximum count, the same value bindData passes alongside the
        // adapter.
        this.setSingleLineMaxCounts(2)
        // 扩大点击区域的大小
        this.setExpandedClickArea(10)
    }


    fun bindData(tagsList: List<StyleTagsBean>?, skipToRankingList: ((String)->Unit)? = null) {

        // A null list and a list holding only nulls both end up null here. For example,
        // listOf(null) filters to empty, takeUnless turns that into null, and the view goes GONE.
        val sTagsBeans = tagsList?.filterNotNull().takeUnless { it.isNullOrEmpty() }
        if (sTagsBeans == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // A new adapter is built on every bind, so the previous tags are replaced rather than
            // merged.
            val mTagFlowAdapter = EnRestaurantGoodsListTagsAdapter(sTagsBeans, skipToRankingList)
            setTagFlowAdapter(mTagFlowAdapter, 2)
        }
    }
}
