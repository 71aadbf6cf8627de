/*
 * Row models for a coupon list grouped by restaurant: title headers, coupon rows, show-more
 * toggles and dividers. COMPARATOR lets a RecyclerView diff these rows, matching items by id and
 * comparing contents with equals.
 */
package com.talmetec.talmetec.model.coupon

import androidx.recyclerview.widget.DiffUtil

sealed class CouponByRestaurant {
    var id: String? = null

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_COUPON = 2
        const val TYPE_SHOW_MORE = 3

        val COMPARATOR: DiffUtil.ItemCallback<CouponByRestaurant> =
            object : DiffUtil.ItemCallback<CouponByRestaurant>() {
                // Only CouponUserModel sets id here, so other rows start with a null id, and two
                // such rows with null ids count as the same item.
                override fun areItemsTheSame(oldItem: CouponByRestaurant, newItem: CouponByRestaurant): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: CouponByRestaurant, newItem: CouponByRestaurant): Boolean {
                    // Only CouponUserModel overrides equals; the other rows fall back to identity.
                    return oldItem == newItem
                }

            }
    }


    class CouponHeader(val title: String) : CouponByRestaurant()

    class CouponUserModel(val coupon: Coupon?, val couponInRestaurantSize: Int) : CouponByRestaurant() {
        init {
            this.id = coupon?.id
        }

        /**
         * Equality and hashCode use only coupon, so a change in couponInRestaurantSize alone is
         * not seen as a content change.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CouponUserModel

            if (coupon != other.coupon) return false

            return true
        }

        override fun hashCode(): Int {
            return coupon?.hashCode() ?: 0
        }
    }

    class CouponShowMore(val restaurantId: String?, var showingMore: Boolean = false) : CouponByRestaurant()

    class CouponDivider(val height: Int) : CouponByRestaurant()
}
