/*
 * Lists points-redemption sections, where type 0 entries render as titles and any other type
 * renders as a card with a nested coupon grid. setNewData replaces the whole list and redraws
 * everything. onBindViewHolder picks the holder's own bind method by holder class. Each card
 * holder owns one RestaurantPointsRedeemCouponItemAdapter and passes it the non-null coupons of
 * the bean it is bound to.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsRedeemCouponViewLayoutBinding
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsRedeemItemTitleLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsRedeemUIModuleBean
import com.jalvabex.utils.phone.RecyclerViewUtils

/**
 * 积分兑换 - 优惠卷
 */
class RestaurantPointsRedeemCouponAdapter : BaseRestaurantPointsRedeemAdapter() {
    /**
     * Backing list for every position. In this adapter it is changed only by setNewData.
     */
    private val couponUIList = ArrayList<RestaurantPointsRedeemUIModuleBean>()

    fun setNewData(list: List<RestaurantPointsRedeemUIModuleBean>?) {
        couponUIList.clear()
        // A null list leaves the adapter empty.
        list?.let { couponUIList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 为标题类型
        if (viewType == 0) {
            return RestaurantPointsRedeemTitleHolder(
                RestaurantPointsRedeemItemTitleLayoutBinding.inflate(parent.context.inflater, parent, false)
            )
        }

        return RestaurantPointsRedeemCouponViewHolder(
            RestaurantPointsRedeemCouponViewLayoutBinding.inflate(parent.context.inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!couponUIList.checkPosition(position)) return
        if (holder is RestaurantPointsRedeemTitleHolder) {
            holder.onBindViewHolder(couponUIList[position], position)
            return
        }

        if (holder is RestaurantPointsRedeemCouponViewHolder) {
            holder.onBindViewHolder(couponUIList[position], position)
        }
    }

    override fun getItemCount() = couponUIList.size

    override fun getItemViewType(position: Int): Int {
        // The bean's type is the view type, so 0 creates a title holder and every other value
        // creates a coupon card holder.
        return couponUIList[position].type
    }

    inner class RestaurantPointsRedeemCouponViewHolder(private val viewBinding: RestaurantPointsRedeemCouponViewLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root), RestaurantPointsRedeemViewHolderImpl {
        val redeemCouponItemAdapter = RestaurantPointsRedeemCouponItemAdapter()

        init {
            // 兑换优惠券 RecyclerView
            val rvCouponView = viewBinding.rvCouponView
            // Non-wide screens always get 3 columns, and wide screens use
            // RecyclerViewUtils.getGridLayoutCount. The same columnCount feeds both the
            // GridLayoutManager and the spacing decoration so the two agree.
            val columnCount = if (!viewBinding.root.context.resources.getBoolean(R.bool.is_wide_screen)) {
                3
            } else {
                RecyclerViewUtils.getGridLayoutCount(viewBinding.root.context, 100, 12, 12, 14)
            }
            // A white rectangle with 12dp corners, set once when the holder is created because it
            // does not depend on the bound data.
            viewBinding.root.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context, ca.jalvabex.android.restaurant.R.color.common_color_FFFFFF))
                setShape(GradientDrawable.RECTANGLE)
                cornerRadius = dp2px(12f).toFloat()
            }
            rvCouponView.layoutManager = GridLayoutManager(viewBinding.root.context, columnCount, RecyclerView.VERTICAL, false)
            rvCouponView.addItemDecoration(RedeemCouponGridSpacingDecoration(columnCount, dp2px(12 + 2), dp2px(12)))
            // With nested scrolling off, the inner grid does not take part in nested scrolling
            // with the outer list.
            rvCouponView.isNestedScrollingEnabled = false
            rvCouponView.adapter = redeemCouponItemAdapter
        }

        override fun onBindViewHolder(data: RestaurantPointsRedeemUIModuleBean, position: Int) {
            // When redeemCoupon is null the inner adapter is left as it was. A null couponList
            // gives an empty grid, and null coupons are dropped.
            data.redeemCoupon?.let { couponData ->
                redeemCouponItemAdapter.setNewData(couponData.couponList?.filterNotNull() ?: ArrayList())
            }
        }
    }
}
