/*
 * Supplies the navigator with one RestaurantDiscountTitleView per stored model and a single
 * underline indicator. setDiscountTypeListData replaces the models and asks the navigator to
 * rebuild. Each title reports taps by index through clickListener, so the caller maps that index
 * back to its own list.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.widgets

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator

/***
 * description : TabLayout自定义View：进优惠详情框顶部滑动Bar Adapter
 */
class RestaurantDiscountsMagicIndicatorAdapter(val clickListener: ((index: Int) -> Unit)?) :
    CommonNavigatorAdapter() {
    /**
     * Holds its own list, so later changes to the caller's list do not affect getCount or
     * getTitleView.
     */
    private val discountTypeList = mutableListOf<RestaurantDiscountTitleViewModel>()

    /**
     * A null list and an empty list both leave no tabs; notifyDataSetChanged runs in every case.
     */
    fun setDiscountTypeListData(list: List<RestaurantDiscountTitleViewModel>?) {
        discountTypeList.clear()
        if (list != null && list.isNotEmpty()) discountTypeList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = discountTypeList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        RestaurantDiscountTitleView(context).apply {
            updateViewWithData(discountTypeList[index])
            // When clickListener is null, taps do nothing.
            onNoDoubleClickListener {
                clickListener?.invoke(index)
            }
        }

    /**
     * 设置下划线指示器颜色
     */
    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(
        context
    ).apply {
        mode = LinePagerIndicator.MODE_EXACTLY
        lineWidth = dp2px(20f)
        lineHeight = dp2px(4f)
        roundRadius = dp2px(1f)
        setColors(ContextCompat.getColor(context, R.color.common_color_13C2C2))
    }
}
