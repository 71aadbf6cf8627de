/*
 * Supplies tab titles and the line indicator for a group delivery category navigator. Each title
 * is a GroupDeliveryMagicIndicatorItemTitleView wrapped in a BadgePagerTitleView, showing the
 * category name and reporting taps to clickListener by position. When categoryList is null the
 * count is zero, so no titles are requested.
 */
package com.ca.jalvabex.customer.app.groupdelivery.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryCategoryFilterBean
import com.ca.jalvabex.customer.app.groupdelivery.widget.GroupDeliveryMagicIndicatorItemTitleView
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.jetbrains.anko.sdk27.coroutines.onClick

class GroupDeliveryCategoryMagicIndicatorAdapter(
    private val categoryList: List<GroupDeliveryCategoryFilterBean>?,
    val clickListener: ((position: Int) -> Unit)?
) : CommonNavigatorAdapter() {

    override fun getCount() = categoryList?.size ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        val itemTitleView = GroupDeliveryMagicIndicatorItemTitleView(context)
        // A null entry or a null name gives an empty title, not a crash.
        itemTitleView.setTitle(categoryList?.get(index)?.categoryName ?: "")
        // The click handler captures the index at creation, so tapping the third tab always
        // reports 2.
        itemTitleView.onClick {
            clickListener?.invoke(index)
        }
        badgePagerTitleView.setInnerPagerTitleView(itemTitleView)
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context) = LinePagerIndicator(context).also {
        it.mode = 2
        // The line is drawn 24dp wide and 4dp high with 2dp corners, in color_FB4E44.
        it.lineWidth = dp2px(24f).toFloat()
        it.lineHeight = dp2px(4f).toFloat()
        it.roundRadius = dp2px(2f).toFloat()
        it.setColors(ContextCompat.getColor(context, R.color.color_FB4E44))
    }

}
