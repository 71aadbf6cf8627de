/*
 * Lays out recommended goods as a horizontal row of 140dp-wide items with a divider drawable
 * between them. The row is filled by an EnRecommendGoodsAdapter that this view owns.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.customer.R

class EnRecommendGoodItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr, defStyleRes) {

    private val goodsAdapter = EnRecommendGoodsAdapter()

    init {
        orientation = HORIZONTAL
        // Dividers go only between items, not before the first item or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE)
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_8dp)
    }

    override fun getItemLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(dp2px(140), LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    fun updateGoodsView(
        goodsDataList: List<EnRecommendGoodsData>,
        listener: EnRecommendGoodsItemClickListener
    ) {
        // The same adapter instance is reattached on every update, and setDataList replaces its
        // previous items rather than appending to them.
        adapter = goodsAdapter
        goodsAdapter.setEnRecommendGoodsItemClickListener(listener)
        goodsAdapter.setDataList(goodsDataList)
    }
}
