/*
 * Shows restaurant items in a list that supports several row types but uses only one, so every row
 * is drawn by a single provider. That provider's listener lets a row remove itself or clear its
 * dislike reason.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter

import android.view.View
import com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter.provider.AllianceRestaurantListNormalRestaurantProvider
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class SuperCouponMiniRestaurantListAdapter(data: List<MiniRestaurantItemBean>) :
    MultipleItemRvAdapterWrapper<MiniRestaurantItemBean>(data) {

    private var restaurantNormalProvider: AllianceRestaurantListNormalRestaurantProvider =
        AllianceRestaurantListNormalRestaurantProvider()

    override fun getViewType(typeBean: MiniRestaurantItemBean): Int {
        // Every item maps to the same view-type code, which is the only code the registered
        // provider handles.
        return SuperCouponMiniRestaurantListViewTag.NORMAL_RESTAURANT.code
    }

    override fun registerItemProvider() {
        // The listener is attached before the provider is registered, so it is in place before any
        // row can be bound.
        restaurantNormalProvider.setSimilarMerchantAdapterListener2(
            ISimilarMerchantAdapterListener())
        mProviderDelegate.registerProvider(restaurantNormalProvider)
    }

    private inner class ISimilarMerchantAdapterListener : SimilarMerchantAdapterListener<MiniRestaurantItemBean> {
        override fun removeRestaurantItem(view: View?, position: Int) {
            // Positions outside the data range are ignored. A valid removal refreshes the whole
            // list instead of a single row.
            if (position in 0 until data.size) {
                data.removeAt(position)
                notifyDataSetChanged()
            }
        }

        override fun cancelRestaurantDislike(
            data: MiniRestaurantItemBean?,
            position: Int,
        ) {
            data?.showMarkInfo?.userUnlikeReason = ""
            // The header count is added because adapter positions include header rows. For
            // example, data index 0 with one header refreshes adapter row 1. If data is null, the
            // reason is not cleared but the row still refreshes.
            notifyItemChanged(position + headerLayoutCount)
        }
    }
}
