/*
 * Holds a flat list of typed offer rows and binds each row to the holder class that a subclass
 * creates for its type number. Rows enter only through bindData, which replaces the whole list.
 * Clicking the "more" row swaps that last row for the hidden rows it carries. updateCouponData
 * finds a single coupon row by card id and redraws only that row. Subclasses must build holders
 * whose view types match the type field, because getItemViewType returns that field unchanged.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.CouponItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.DeityPackItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.MoreItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.TitleItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.VipCouponItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean

abstract class BasicRestaurantCouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is the adapter's only data source, and getItemCount and getItemViewType read it
     * directly, so any change to it has to be followed by a notify call.
     */
    var couponItems = mutableListOf<StoreOffersViewTypeBean>()

    var couponClickBlock: ((couponInfo: StoreOffersBean) -> Unit)? = null

    /**
     * Clears and refills the same list instance instead of replacing it, then redraws every row
     * because the shape of the list may have changed.
     */
    fun bindData(couponItems: List<StoreOffersViewTypeBean>) {
        this.couponItems.clear()
        this.couponItems.addAll(couponItems)
        notifyDataSetChanged()
    }

    fun bindCouponClickListener(couponClickBlock: ((couponInfo: StoreOffersBean) -> Unit)?) {
        this.couponClickBlock = couponClickBlock
    }

    override fun getItemCount(): Int {
        return couponItems.size
    }

    /**
     * The subclass's onCreateViewHolder must map these same numbers to the holder classes matched
     * in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return couponItems[position].type
    }

    // type 6 is the "more" item that expands the hidden coupons
    fun lastItemViewIsMoreType(): Boolean {
        return couponItems.lastOrNull()?.type == 6
    }

    /**
     * Assumes the "more" row is last. For example, rows [title, coupon, more] with two hidden rows
     * become [title, coupon, h1, h2]. A null or empty hidden list returns early, so the "more" row
     * stays in place.
     */
    fun expandCouponList(hideCouponList: MutableList<StoreOffersViewTypeBean>?, position: Int) {
        if (hideCouponList.isNullOrEmpty()) return
        couponItems.removeLastOrNull()
        couponItems.addAll(hideCouponList)

        notifyDataSetChanged()
    }

    /**
     * A return of -1 means no row matched, and checkPosition keeps that from indexing the list.
     * Only the matched row is rebound.
     */
    fun updateCouponData(data: StoreOffersBean) {
        val itemPosition = findItemFromData(data)
        if (couponItems.checkPosition(itemPosition)) {
            couponItems[itemPosition].updateCouponItemData(data)
            notifyItemChanged(itemPosition)
        }
    }

    /**
     * Scans the list from the start and returns the first match, so if two rows share a card id,
     * only the earlier one is updated.
     */
    private fun findItemFromData(data: StoreOffersBean):Int {
        couponItems.forEachIndexed { index, item->
            if (compareCouponData(data, item)) {
                return index
            }
        }
        return -1
    }

    // only coupon-carrying item types (1, 3, 5) are matched by card id
    private fun compareCouponData(data: StoreOffersBean, itemData: StoreOffersViewTypeBean): Boolean {
        // Other types return false without reading couponItem, so title and "more" rows can never
        // match a card id.
        return when(itemData.type) {
            1,
            3,
            5-> {
             data.cardId == itemData.couponItem.cardId
            }
            else-> {
                false
            }
        }
    }

    /**
     * Branches on the holder's class rather than on the view type. A holder of any other class is
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = couponItems[position]
        when(holder) {
            is TitleItemHolder -> {
                holder.onBindViewHolder(itemData)
            }
            is MoreItemHolder -> {
                holder.onBindViewHolder(itemData)
                // The click lambda captures this row's hidden list when the row is bound. The full
                // redraw after expansion rebinds every row.
                holder.itemView.onNoDoubleClickListener {
                    expandCouponList(itemData.moreItemData, position)
                }
            }
            is VipCouponItemHolder-> {
                holder.onBindViewHolder(itemData)
            }
            is CouponItemHolder -> {
                holder.onBindViewHolder(itemData)
            }
            is DeityPackItemHolder -> {
                holder.onBindViewHolder(itemData)
            }
            else -> {}
        }
    }
}
