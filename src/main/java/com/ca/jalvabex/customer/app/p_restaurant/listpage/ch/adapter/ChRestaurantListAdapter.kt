/*
 * Restaurant list adapter that shows several row kinds by routing each item to a provider through
 * its type code. Four providers are registered. The normal restaurant provider also gets a
 * listener, which lets its rows remove an item from the list or clear a dislike reason and refresh
 * that row.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.provider.ChRestaurantListBannerProvider
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.provider.RestaurantListAdRestaurantGoodsProvider
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.provider.RestaurantListNormalRestaurantGoodsProvider
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.provider.RestaurantListNormalRestaurantProvider
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class ChRestaurantListAdapter(data: MutableList<ZhRestaurantListUiModel>): MultipleItemRvAdapterWrapper<ZhRestaurantListUiModel>(data) {

    private var restaurantNormalProvider = RestaurantListNormalRestaurantProvider()
    private var adRestaurantGoodsProvider = RestaurantListAdRestaurantGoodsProvider()
    private val mmChRestaurantListBannerProvider = ChRestaurantListBannerProvider()
    private var restaurantGoodsProvider = RestaurantListNormalRestaurantGoodsProvider()

    override fun registerItemProvider() {
        restaurantNormalProvider.setSimilarMerchantAdapterListener2(ISimilarMerchantAdapterListener())
        mProviderDelegate.registerProvider(restaurantNormalProvider)
        mProviderDelegate.registerProvider(adRestaurantGoodsProvider)
        mProviderDelegate.registerProvider(mmChRestaurantListBannerProvider)
        mProviderDelegate.registerProvider(restaurantGoodsProvider)
    }

    /**
     * The item's type code serves as the view type that picks the provider for the row.
     */
    override fun getViewType(data: ZhRestaurantListUiModel): Int {
        return data.type.code
    }


    private inner class ISimilarMerchantAdapterListener : SimilarMerchantAdapterListener<MiniRestaurantItemBean> {
        override fun removeRestaurantItem(view: android.view.View?, position: Int) {
            // Ignores positions outside the data list, so a stale position cannot throw.
            if (position < 0 || position >= data.size) {
                return
            }
            data.removeAt(position)
            // A full refresh is used here, so the header offset needs no adjusting, unlike the
            // single-item update below.
            this@ChRestaurantListAdapter.notifyDataSetChanged()
        }

        /**
         * The data parameter here is the tapped restaurant, and it shadows the adapter's list.
         */
        override fun cancelRestaurantDislike(data: MiniRestaurantItemBean?, position: Int) {
            data?.showMarkInfo?.userUnlikeReason = ""
            // position is a data index; adding headerLayoutCount turns it into the adapter
            // position, which counts header rows.
            this@ChRestaurantListAdapter.notifyItemChanged(position + headerLayoutCount)
        }

    }
}
