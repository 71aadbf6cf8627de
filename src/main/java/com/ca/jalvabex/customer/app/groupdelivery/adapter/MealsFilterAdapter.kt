/*
 * Shows meal-time filter chips in a horizontal check view. setData records the item whose
 * isSelect() is true as selectPackage, and convert gives that item the selected background and
 * white text while all others get the grey style.
 */
package com.ca.jalvabex.customer.app.groupdelivery.adapter

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryMealsFilterBean
import com.chad.library.adapter.base.BaseViewHolder

class MealsFilterAdapter(
    singleChoice: Boolean, data: MutableList<GroupDeliveryMealsFilterBean>?
) : BaseHorizonCheckViewAdapter<GroupDeliveryMealsFilterBean>(singleChoice, R.layout.item_meals_filter, data){

    /**
     * An empty list returns at once, leaving the old data and selection in place. Otherwise the
     * selection is reset. If several items report isSelect(), the last one wins. If none do,
     * nothing is highlighted.
     */
    override fun setData(data: List<GroupDeliveryMealsFilterBean>) {
        if (data.isNullOrEmpty()) return
        selectPackage = null
        for (item in data.filterNotNull()) {
            if (item.isSelect()) {
                selectPackage = item
            }
        }

        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, data: GroupDeliveryMealsFilterBean?) {
        data?.apply {
            helper.getView<TextView>(R.id.tv_meal_name).text = mealTimeName
            // The match uses ==, so it goes through the bean's equals rather than object identity.
            if (data == selectPackage) {
                //选中
                helper.getView<RelativeLayout>(R.id.rl_layout).setBackgroundResource(R.drawable.bg_meals_item_selected )
                helper.getView<TextView>(R.id.tv_meal_name).setTextColor(ContextCompat.getColor(mContext, R.color.common_color_FFFFFF ))
            } else {
                helper.getView<RelativeLayout>(R.id.rl_layout).setBackgroundResource(R.drawable.bg_ebebeb_angle_16)
                helper.getView<TextView>(R.id.tv_meal_name).setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333333))
            }
        }
    }

    /**
     * Left empty, so the highlight depends only on selectPackage as set in setData.
     */
    override fun initSelectedItem() {

    }


}
