/*
 * Reuses the rank-and-propagate tag view with all of its binding and visibility rules, and changes
 * only the adapter used to render the style tags.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import com.ca.jalvabex.android.restaurant.list.adapter.RestaurantRankTagFlowAdapterV2
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

/**
 * 餐厅信息 存在排行榜和宣传语功能样式区分处理 & v2版本fin card
 */
class RestaurantItemRankAndPropagateViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RestaurantItemRankAndPropagateView(context, attrs, defStyleAttr) {
    /**
     * This is the only difference from the parent view; initData calls it on each non-empty bind.
     */
    override fun getTagFlowAdapter(styleTagsList: List<StyleTagsBean>): MaterialTagFlowLayout.TagFlowAdapter {
        return RestaurantRankTagFlowAdapterV2(styleTagsList)
    }
}
