/*
 * Binds sub-category rows from a MarketRestCategoryItem list. Each row shows a localized name, a
 * background and text style picked from the item's bgDrawableType string, and a purchased-count
 * badge. The companion constants are the only bgDrawableType values that change the background. A
 * selected row gets bold, black text. Other rows get normal, grey text.
 */
package com.ca.jalvabex.customer.app.market.classify.view.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getCategoryNameCompat
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

/**
 * 二级分类，中文版适配器
 */
class MarketSubCategoryChAdapter(categoryList: List<MarketRestCategoryItem>) :
    BaseQuickAdapter<MarketRestCategoryItem, BaseViewHolder>(
        R.layout.item_market_sub_category_ch,
        categoryList
    ) {
    /**
     * These are the values compared against bgDrawableType. Each one maps to a different
     * background drawable in convert.
     */
    companion object {
        const val TYPE_SELECTED = "TYPE_SELECTED"
        const val TYPE_OTHER = "TYPE_OTHER"
        const val TYPE_SELECTED_LAST = "TYPE_SELECTED_LAST"
        const val TYPE_SELECTED_NEXT = "TYPE_SELECTED_NEXT"
    }

    override fun convert(helper: BaseViewHolder, itemData: MarketRestCategoryItem) {
        val goodsCategoryName =
            helper.getView<TextView>(R.id.goods_category_name)
        // A null name is passed as an empty string. The shown text then depends on
        // getCategoryNameCompat and iconType.
        goodsCategoryName.text =
            getCategoryNameCompat(helper.itemView.context, itemData.iconType, itemData.name ?: "")
        helper.itemView.apply {
            // A null or unknown bgDrawableType sets no background. Because view holders are
            // recycled, the row keeps whatever background it was last given.
            itemData.bgDrawableType?.let {
                when (it) {
                    TYPE_SELECTED -> goodsCategoryName.setBackgroundResource(R.drawable.bg_category_white)
                    TYPE_OTHER -> goodsCategoryName.setBackgroundResource(R.drawable.bg_category_grey)
                    TYPE_SELECTED_LAST -> goodsCategoryName.setBackgroundResource(R.drawable.bg_category_grey_bottom)
                    TYPE_SELECTED_NEXT -> goodsCategoryName.setBackgroundResource(R.drawable.bg_category_grey_top)
                }
            }
        }

        // Only TYPE_SELECTED counts as selected here. TYPE_SELECTED_LAST and TYPE_SELECTED_NEXT
        // get normal type and grey text like other rows.
        goodsCategoryName.typeface = if (itemData.bgDrawableType == TYPE_SELECTED) {
            TextStyleCompatHelper.typeFaceBold
        } else {
            TextStyleCompatHelper.typeFaceNormal
        }
        //选中颜色000，其他757A7A
        goodsCategoryName.setTextColor(ContextCompat.getColor(helper.itemView.context, if (itemData.bgDrawableType == TYPE_SELECTED)
            R.color.common_color_000000 else R.color.common_color_757A7A))

        val goodsCategoryCount =
            helper.getView<TextView>(R.id.goods_category_count)
        // The count text is always set, but the badge is hidden when the count is zero or
        // negative.
        goodsCategoryCount.text = itemData.purchasedCount.toString()
        if (itemData.purchasedCount > 0) {
            goodsCategoryCount.visibility = View.VISIBLE
        } else {
            goodsCategoryCount.visibility = View.GONE
        }
    }
}
