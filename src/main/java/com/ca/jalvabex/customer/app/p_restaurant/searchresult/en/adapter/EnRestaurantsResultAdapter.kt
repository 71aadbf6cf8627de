/*
 * Builds the multi-type search result list by mapping each item type to a provider that draws that
 * kind of row. The row type of each position comes from the bean's own type field, so every bean
 * in the list must carry a type that is registered here. The empty-result row's reset button is
 * forwarded to an EnRestaurantsResultListener set from outside.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter

import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider.EnRestaurantsResultEmptyProvider
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider.EnRestaurantsResultRecommendLineProvider
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider.EnRestaurantsResultRestaurantGoodsProvider
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider.EnRestaurantsResultRestaurantProvider
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapter

class EnRestaurantsResultAdapter : FTBaseMultiItemAdapter<EnHomeInformationModuleBean>() {

    init {
        // Each addItemType returns the adapter, so the registrations chain; the two
        // EnRestaurantsResultType entries use the negative values -1 and -2.
        addItemType(EnHomeInformationComponentType.NORMAL_RESTAURANT.type,
            EnRestaurantsResultRestaurantProvider())
            .addItemType(EnHomeInformationComponentType.RESTAURANT_GOODS.type,
                EnRestaurantsResultRestaurantGoodsProvider())
            .addItemType(EnRestaurantsResultType.SEARCH_EMPTY.type, EnRestaurantsResultEmptyProvider().apply {
                // The listener field is read when the click happens, so a listener set after
                // construction is still used, and a click with no listener set does nothing.
                setOnSearchEmptyResetClickListener {
                    // 重置点击按钮
                    listener?.onResetFilterButtonClick()
                }
            })
            .addItemType(EnRestaurantsResultType.RECOMMEND_LINE.type,
                EnRestaurantsResultRecommendLineProvider())
            .onItemViewType { position, list ->
                list[position].type
            }
    }

    private var listener: EnRestaurantsResultListener? = null

    /**
     * 添加监听
     * */
    fun setEnRestaurantsResultListener(listener: EnRestaurantsResultListener) {
        this.listener = listener
    }
}
