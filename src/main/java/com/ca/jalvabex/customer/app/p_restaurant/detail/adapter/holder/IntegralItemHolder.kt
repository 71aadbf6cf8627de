/*
 * Shows the integralInfo string of a store-offers item in a single text view, replacing any
 * earlier text.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.StoreOffersAdapterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailDialogIntegralBinding

/*@Description 积分的实体类holder
 */
class IntegralItemHolder(
    private val viewBinding: RestaurantDetailDialogIntegralBinding
) : RecyclerView.ViewHolder(viewBinding.root), StoreOffersAdapterImpl {
    override fun onBindViewHolder(data: StoreOffersViewTypeBean) {
        // A null integralInfo skips the update, so the view keeps whatever text an earlier bind
        // left.
        data.integralInfo?.let { info ->
            viewBinding.restaurantDetailDialogIntegralInfo.text = info
        }
    }
}
