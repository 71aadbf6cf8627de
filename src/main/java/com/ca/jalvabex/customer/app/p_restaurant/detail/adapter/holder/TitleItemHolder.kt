/*
 * Binds the title row of the store offers list, copying the title text and the count text from the
 * row's title bean into their two text views.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.StoreOffersAdapterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogTitleLayoutBinding

class TitleItemHolder(private val viewBinding: RestaurantDetailCouponListDialogTitleLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root), StoreOffersAdapterImpl {

    override fun onBindViewHolder(data: StoreOffersViewTypeBean) {
        viewBinding.apply {
            // With no title bean, neither text is touched, so a recycled view keeps the title and
            // count from its last bind.
            data.titleBean?.let {
                titleTv.text = it.title
                countTv.text = it.count
            }
        }
    }
}
