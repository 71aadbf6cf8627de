/*
 * Binds one discount label row, an optional icon plus the discount name, both taken from the
 * bean's discountItem.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.load

import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.StoreOffersAdapterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailDialogDiscountInfoLayoutBinding

/*@Description  优惠标签
 */
class DiscountItemHolder(
    private val viewBinding: RestaurantDetailDialogDiscountInfoLayoutBinding
) : RecyclerView.ViewHolder(viewBinding.root), StoreOffersAdapterImpl {
    override fun onBindViewHolder(data: StoreOffersViewTypeBean) {
        // A null discountItem leaves the recycled views exactly as the previous bind left them.
        data.discountItem?.let { discountBean ->
            if (discountBean.icon.isNullOrEmptyOrBlank()) {
                viewBinding.discountIcon.visibility = View.GONE
            } else {
                viewBinding.discountIcon.visibility = View.VISIBLE
                viewBinding.discountIcon.load(discountBean.icon)
            }
            viewBinding.discountContent.text = discountBean.name
        }
    }
}
