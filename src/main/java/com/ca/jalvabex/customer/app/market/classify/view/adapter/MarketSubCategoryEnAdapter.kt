/*
 * Binds sub-category chips. Each chip shows its name and uses selected or unselected colors, text
 * style and background from isSelected. Edge divider views are hidden on the first and last rows.
 */
package com.ca.jalvabex.customer.app.market.classify.view.adapter

import androidx.core.content.ContextCompat

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

import org.jetbrains.anko.textColor

/**
 * 二级分类，英文版适配器
 */
class MarketSubCategoryEnAdapter(private val goodsCategoryList: List<SubMarketRestCategoryItem>) :
    BaseQuickAdapter<SubMarketRestCategoryItem, BaseViewHolder>(
        R.layout.item_market_sub_category_en,
        goodsCategoryList
    ) {

    /**
     * A null item leaves the recycled row unchanged.
     */
    override fun convert(helper: BaseViewHolder, itemData: SubMarketRestCategoryItem?) {
        itemData?.let {
            val position = helper.layoutPosition
            //左白线
            helper.setGone(R.id.market_sub_category_left, position == 0)
            //右白线
            helper.setGone(R.id.market_sub_category_right, position == goodsCategoryList.size - 1)
            val goodSubCategoryName = helper.getView<AppCompatTextView>(R.id.market_sub_category_name)
            goodSubCategoryName.text = it.name
            //选中颜色为FFFFFF，未选中颜色为黑色000000
            goodSubCategoryName.textColor = ContextCompat.getColor(helper.itemView.context, if (it.isSelected())
                R.color.common_color_FFFFFF else R.color.common_color_000000)
            // Selection drives all three styles together, so a selected chip gets white text, the
            // MIDDLE style and the colored background.
            goodSubCategoryName.setTextStyleCompat(if (it.isSelected()) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL)
            goodSubCategoryName.setBackgroundResource(if (it.isSelected()) R.drawable.bg_13c2c2_angle_17 else R.drawable.bg_fof5f5_angle_17)
        }
    }
}
