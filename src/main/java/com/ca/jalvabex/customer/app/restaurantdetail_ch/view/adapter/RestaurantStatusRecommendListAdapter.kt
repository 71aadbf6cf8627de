/*
 * Shows a two-type list: a title row under RECOMMEND_REST_TOP_TYPE and recommended restaurant rows
 * under RECOMMEND_REST_TYPE, with OnMultiTypeItemViewTypeListener.get() choosing each item's type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat
import com.jalvabex.ca.dapter.provider.OnMultiTypeItemViewTypeListener

/**
 * 餐厅状态 推荐列表adapter
 */
internal class RestaurantStatusRecommendListAdapter : FTBaseMultiItemAdapterCompat() {
    init {
        addItemType(
            RECOMMEND_REST_TOP_TYPE,
            TopTitleItemViewProvider()
        )
        addItemType(
            RECOMMEND_REST_TYPE,
            RecommendRestaurantItemViewProvider()
        )
        onItemViewType(OnMultiTypeItemViewTypeListener.get())
    }
}
