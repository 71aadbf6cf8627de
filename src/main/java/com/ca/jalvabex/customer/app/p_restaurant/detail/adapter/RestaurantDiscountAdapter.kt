/*
 * Shows the store's discount details as a list mixing title rows and discount rows. bindData
 * replaces the adapter's own copy of the items and redraws everything. The type field of each
 * StoreOffersViewTypeBean becomes the view type. onCreateViewHolder turns type 2 into a discount
 * holder and any other value into a title holder, and onBindViewHolder hands the same bean to
 * whichever holder it got.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.DiscountItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.TitleItemHolder
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogTitleLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailDialogDiscountInfoLayoutBinding

/**
 * 优惠详情适配器：类型2为优惠项，其余为标题。
 */
class RestaurantDiscountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This private copy keeps the caller's list from changing the adapter's contents between
     * notifications.
     */
    private val couponItems = mutableListOf<StoreOffersViewTypeBean>()

    /**
     * The list is cleared before the copy, so each call replaces the items rather than adding to
     * them. An empty list leaves zero rows.
     */
    fun bindData(couponItems: List<StoreOffersViewTypeBean>) {
        this.couponItems.clear()
        this.couponItems.addAll(couponItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the value 2 selects the discount layout. Any other type, including unknown ones,
        // falls back to a title row.
        return if (viewType == 2) {
            DiscountItemHolder(
                RestaurantDetailDialogDiscountInfoLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                )
            )
        } else {
            TitleItemHolder(
                RestaurantDetailCouponListDialogTitleLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                )
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The same bean goes to either holder. Any other holder type is silently left unbound.
        val data = couponItems[position]
        when (holder) {
            is TitleItemHolder -> {
                holder.onBindViewHolder(data)
            }
            is DiscountItemHolder -> {
                holder.onBindViewHolder(data)
            }
        }
    }

    override fun getItemCount() = couponItems.size

    /**
     * This returns the bean's raw type, which onCreateViewHolder then maps into two cases, for
     * example type 2 to a discount row and type 1 to a title row.
     */
    override fun getItemViewType(position: Int): Int = couponItems[position].type
}
