/*
 * Binds one delivery-schedule entry per row of a category list: the row shows the entry's name, an
 * optional count badge, and a background, text color and font weight chosen from the entry's
 * bgDrawableType string. BaseQuickAdapter inflates item_school_meals_goods_category and calls
 * convert for each row it shows. All styling is decided from the item alone, and the adapter keeps
 * no state of its own.
 */
package com.ca.jalvabex.customer.app.school_meals.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsDeliveryScheduleInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

class SchoolMealsGoodsCategoryAdapter(data: MutableList<SchoolMealsDeliveryScheduleInfo>) :
    BaseQuickAdapter<SchoolMealsDeliveryScheduleInfo, BaseViewHolder>(
        R.layout.item_school_meals_goods_category,
        data
    ) {
    override fun convert(helper: BaseViewHolder, itemData: SchoolMealsDeliveryScheduleInfo?) {
        // A null item binds nothing, so the reused row keeps whatever it showed before.
        itemData?.let { item ->
            val tvCategoryName = helper.getView<TextView>(R.id.goods_category_name)
            tvCategoryName.text = item.name

            val tvCategoryCount = helper.getView<TextView>(R.id.goods_category_count)
            // The badge is hidden for a count of zero or below and shown otherwise; for example, 0
            // gives GONE and 3 shows "3". The text is set even while the badge is hidden.
            tvCategoryCount.visibility = if (item.categoryCount > 0) View.VISIBLE else View.GONE
            tvCategoryCount.text = "${item.categoryCount}"

            helper.itemView.apply {
                // Each of the four type strings picks a row look. Any other value, including null,
                // skips every branch, so the background and color already on the reused view stay
                // unchanged. Only the typeface below is reset for every item.
                when (item.bgDrawableType) {
                    "TYPE_SELECTED" -> {
                        tvCategoryName.setBackgroundResource(R.drawable.bg_category_white)
                        tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.common_color_000000))
                    }
                    "TYPE_OTHER" -> {
                        tvCategoryName.setBackgroundResource(R.drawable.bg_category_grey)
                        tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.common_color_757A7A))
                    }
                    "TYPE_SELECTED_NEXT" -> {
                        tvCategoryName.setBackgroundResource(R.drawable.bg_category_grey_top)
                        tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.common_color_757A7A))
                    }
                    "TYPE_SELECTED_LAST" -> {
                        tvCategoryName.setBackgroundResource(R.drawable.bg_category_grey_bottom)
                        tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.common_color_757A7A))
                    }
                    else -> {
                    }
                }
            }

            //字体
            tvCategoryName.typeface =
                if (item.bgDrawableType == "TYPE_SELECTED") TextStyleCompatHelper.typeFaceBold
                else TextStyleCompatHelper.typeFaceNormal
        }
    }

}
