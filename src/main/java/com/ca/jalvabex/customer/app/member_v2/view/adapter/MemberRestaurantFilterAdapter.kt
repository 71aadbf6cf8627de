/*
 * Renders a horizontal row of member restaurant filters and marks the one held in selectPackage.
 * setData picks the selected item from the beans' selected flags before it hands the list to the
 * base adapter. convert then styles each row by comparing it against that choice. initSelectedItem
 * is left empty, so the base class's selection step adds nothing here.
 */
package com.ca.jalvabex.customer.app.member_v2.view.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.vip.MemberRestaurantFilterInfoBean
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

import org.jetbrains.anko.textColor

class MemberRestaurantFilterAdapter(
    singleChoice: Boolean,
    data: MutableList<MemberRestaurantFilterInfoBean>?
) :
    BaseHorizonCheckViewAdapter<MemberRestaurantFilterInfoBean>(
        singleChoice,
        R.layout.member_restaurant_filter_adapter_layout,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: MemberRestaurantFilterInfoBean?) {
        val tvFilterName = helper.getView<AppCompatTextView>(R.id.tv_filter_name)
        item?.let {
            // The comparison uses the bean's equals; the chosen row gets medium-weight text in the
            // darker color, and the others get normal weight in the lighter color.
            if (item == selectPackage) {
                tvFilterName.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                tvFilterName.textColor =
                    ContextCompat.getColor(mContext, R.color.common_color_1B1D1D)
            } else {
                tvFilterName.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                tvFilterName.textColor =
                    ContextCompat.getColor(mContext, R.color.common_color_5C6060)
            }
            tvFilterName.text = item.name
            val rlLayout = helper.getView<ConstraintLayout>(R.id.rl_filter_layout)
            // The container's selected state follows the same test as the text styling.
            rlLayout.isSelected = item == selectPackage
            (helper.getView<View>(R.id.iv_filter_icon) as ImageLoadView)
                .load(item.iconUrl, null, R.mipmap.ic_launcher_round)
        }
    }

    override fun setData(data: List<MemberRestaurantFilterInfoBean>) {
        // An empty list is ignored, so the previous data and selection stay in place.
        if (!data.isNullOrEmpty()) {
            selectPackage = null
            // Later items win: if several are flagged selected, the last becomes selectPackage; if
            // none are, it stays null.
            for (item in data.filterNotNull()) {
                if (true == item.selected) {
                    selectPackage = item
                }
            }
            super.setNewData(data)
        }
    }

    override fun initSelectedItem() {
    }
}
