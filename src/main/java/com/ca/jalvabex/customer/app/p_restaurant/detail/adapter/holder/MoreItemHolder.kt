/*
 * An empty view holder for the extra row in the store offers list. It only supplies its inflated
 * root to RecyclerView, and binding it does nothing.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.StoreOffersAdapterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogMoreLayoutBinding

class MoreItemHolder(viewBinding: RestaurantDetailCouponListDialogMoreLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root), StoreOffersAdapterImpl {

    /**
     * Binding is a no-op, so the row always shows whatever its layout holds, whatever the data.
     */
    override fun onBindViewHolder(data: StoreOffersViewTypeBean) = Unit
}
