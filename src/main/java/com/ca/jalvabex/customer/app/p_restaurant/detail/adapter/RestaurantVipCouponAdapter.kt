/*
 * Creates holders for the membership variant of the restaurant coupon list dialog and reuses the
 * coupon, "more" and title layouts of RestaurantNormalCouponAdapter. Type 5 gives a membership
 * coupon card whose click forwards to couponClickBlock, type 6 a "more" row and any other type a
 * title row.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.MoreItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.TitleItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.VipCouponItemHolder
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogCouponLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogMoreLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogTitleLayoutBinding

class RestaurantVipCouponAdapter : BasicRestaurantCouponAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unlike the normal adapter, this one has no branch for types 1 and 3, so they fall to the
        // title row.
        return when (viewType) {
            // 会员优惠券
            5 -> {
                // couponClickBlock is looked up when the click happens, so a later assignment
                // still applies, and a null block drops the click.
                VipCouponItemHolder(
                    RestaurantDetailCouponListDialogCouponLayoutBinding.inflate(
                        parent.context.inflater,
                        parent,
                        false
                    )
                ) { couponClickBlock?.invoke(it) }
            }

            // 查看更多
            6 -> {
                MoreItemHolder(
                    RestaurantDetailCouponListDialogMoreLayoutBinding.inflate(
                        parent.context.inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Default for every type except 5 and 6.
                TitleItemHolder(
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
