/*
 * Binds one category row of a BaseQuickAdapter list. The name is built by getCategoryNameCompat
 * from iconType and name, a purchased-count badge appears only for positive counts, and the
 * background, text color and weight follow the bean's bgDrawableType. The adapter does not decide
 * which row is selected. The caller must write one of the companion strings into each bean's
 * bgDrawableType and refresh, so that the selected row and the rows directly above and below it
 * get their own drawables.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getCategoryNameCompat
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

/**
 * 菜品分类适配器
 */
class GoodsCategoryListAdapter(data: List<GoodsCategoryBean>) :
    BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_goods_categoty, data) {

    /**
     * Compared by string equality with bgDrawableType; any other value, including null, matches no
     * branch below.
     */
    companion object {
        const val TYPE_SELECTED = "TYPE_SELECTED" //当前选中item
        const val TYPE_OTHER = "TYPE_OTHER"
        const val TYPE_SELECTED_LAST = "TYPE_SELECTED_LAST" //选中下方非选中item
        const val TYPE_SELECTED_NEXT = "TYPE_SELECTED_NEXT" //选中上方非选中item
    }


    override fun convert(helper: BaseViewHolder, itemData: GoodsCategoryBean?) {
        // A null item returns early, and the recycled view keeps whatever it showed before.
        itemData ?: return
        val categoryName = helper.getView<TextView>(R.id.goods_category_name)
        categoryName.text =
            getCategoryNameCompat(helper.itemView.context, itemData.iconType, itemData.name ?: "")
        val categoryCount = helper.getView<TextView>(R.id.goods_category_count)
        categoryCount.text = itemData.purchasedCount.toString()
        // For example, a count of 3 shows "3"; a count of 0 or below hides the badge, though its
        // text is still set.
        categoryCount.visibility = if (itemData.purchasedCount > 0) View.VISIBLE else View.GONE

        helper.itemView.let {
            //设置item背景和文字颜色
            when (itemData.bgDrawableType) {
                TYPE_SELECTED -> {
                    categoryName.setBackgroundResource(R.drawable.bg_category_white)
                    categoryName.setTextColor(
                        ContextCompat.getColor(it.context, R.color.common_color_000000),
                    )
                }
                TYPE_OTHER -> {
                    categoryName.setBackgroundResource(R.drawable.bg_category_grey)
                    categoryName.setTextColor(
                        ContextCompat.getColor(it.context, R.color.common_color_757A7A),
                    )
                }
                TYPE_SELECTED_LAST -> {
                    categoryName.setBackgroundResource(R.drawable.bg_category_grey_bottom)
                    categoryName.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.common_color_757A7A,
                        ),
                    )
                }
                TYPE_SELECTED_NEXT -> {
                    categoryName.setBackgroundResource(R.drawable.bg_category_grey_top)
                    categoryName.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.common_color_757A7A,
                        ),
                    )
                }
            }

            //设置文字是否加粗
            if (itemData.bgDrawableType == TYPE_SELECTED) {
                categoryName.typeface = TextStyleCompatHelper.typeFaceBold
            } else {
                categoryName.typeface = TextStyleCompatHelper.typeFaceNormal
            }
        }
    }
}
