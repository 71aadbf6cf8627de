/*
 * Builds the view holders for the restaurant coupon list dialog on top of
 * BasicRestaurantCouponAdapter, which supplies couponClickBlock. Types 1 and 3 inflate the same
 * coupon layout into different holders, type 6 gives a "more" row, and any other type gives a
 * title row. The click lambdas read couponClickBlock each time they run, so a block assigned after
 * the holders exist is still used, and a null block makes clicks do nothing.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.CouponItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.DeityPackItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.MoreItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.TitleItemHolder
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogCouponLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogMoreLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogTitleLayoutBinding

class RestaurantNormalCouponAdapter : BasicRestaurantCouponAdapter() {

    /**
     * Views are inflated into parent without attaching, which RecyclerView requires because it
     * attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // 优惠券
            1 -> {
                return CouponItemHolder(
                    RestaurantDetailCouponListDialogCouponLayoutBinding.inflate(
                        parent.context.inflater,
                        parent,
                        false
                    )
                ) { couponClickBlock?.invoke(it) }
            }

            // 神券包
            3 -> {
                // Same coupon layout as type 1; only the holder class differs.
                return DeityPackItemHolder(
                    RestaurantDetailCouponListDialogCouponLayoutBinding.inflate(
                        parent.context.inflater,
                        parent,
                        false
                    )
                ) { couponClickBlock?.invoke(it) }
            }

            // 查看更多
            6 -> {
                return MoreItemHolder(
                    RestaurantDetailCouponListDialogMoreLayoutBinding.inflate(
                        parent.context.inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Catches every type other than 1, 3 and 6, so an unexpected type shows as a title
                // row rather than failing.
                return TitleItemHolder(
                    RestaurantDetailCouponListDialogTitleLayoutBinding.inflate(
                        parent.context.inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
