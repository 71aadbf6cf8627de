/*
 * Multi-type adapter for the English restaurant list. Each bean's type picks one of three
 * providers: normal restaurant, marketing ads banner or restaurant goods. The normal restaurant
 * provider gets an inner listener that edits this adapter's own items when a restaurant is removed
 * or a dislike is cancelled.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter

import android.view.View
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.provider.EnRestaurantListMarketingAdsBannerProvider
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.provider.EnRestaurantsListRestaurantGoodsProvider
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.provider.EnRestaurantsListRestaurantProvider
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapter

class EnRestaurantsListAdapter :
    FTBaseMultiItemAdapter<EnHomeInformationModuleBean>() {

    init {

        this.addItemType(
            EnHomeInformationComponentType.NORMAL_RESTAURANT.type,
            EnRestaurantsListRestaurantProvider().apply {
                // The listener is an inner class, so it reaches this adapter's items and notify
                // methods.
                setSimilarMerchantAdapterListener(
                    ISimilarMerchantAdapterListener())
            }
        ).addItemType(
            EnHomeInformationComponentType.RESTAURANT_LIST_MARKETING_ADS_BANNER.type,
            EnRestaurantListMarketingAdsBannerProvider()
        ).addItemType(
            EnHomeInformationComponentType.RESTAURANT_GOODS.type,
            EnRestaurantsListRestaurantGoodsProvider()
        ).onItemViewType { position, list ->
            list[position].type
        }
    }

    inner class ISimilarMerchantAdapterListener :
        SimilarMerchantAdapterListener<RestaurantListItemBean> {
        /**
         * Positions outside the items are ignored. For example, with 5 items a position of 5 or -1
         * changes nothing. A valid removal redraws the whole list rather than one row.
         */
        override fun removeRestaurantItem(view: View?, position: Int) {
            if (position >= 0 && position < items.size) {
                (items as MutableList<EnHomeInformationModuleBean>).removeAt(position)
                notifyDataSetChanged()
            }
        }

        /**
         * Clears the unlike reason in both the display model and the original restaurant data so
         * the two agree, then redraws only that row. An out-of-range position does nothing.
         */
        override fun cancelRestaurantDislike(data: RestaurantListItemBean?, position: Int) {
            if (position >= 0 && position < this@EnRestaurantsListAdapter.items.size) {
                val item = this@EnRestaurantsListAdapter.items[position]
                item.enRestaurantNormalModel?.feedBackUnlikeReason = ""
                item.originalData?.restaurantData?.userUnlikeReason = ""
                notifyItemChanged(position)
            }
        }
    }
}
