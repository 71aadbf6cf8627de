/*
 * Stacks a horizontal coupon list above a discount tags view inside a vertical LinearLayout built
 * in code. Each update method records whether its part has items and then recomputes the
 * container's visibility. So the whole view hides only when both parts are empty, whichever part
 * was updated last. updateViewWithData just runs both updates.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.CouponClickAction
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.RestaurantGetCouponAdapter
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponData
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountTagsData

/**
 * 商家详情优惠券标签与优惠标签：一行可领的优惠券，其下为店铺优惠标签；两者皆空时隐藏。
 */
class RestaurantCouponTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val couponAdapter = RestaurantGetCouponAdapter()

    /**
     * Declared above init because Kotlin runs property initialisers and init blocks in source
     * order. Moving init higher would add views that do not exist yet.
     */
    private val couponListView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = couponAdapter
    }

    private val discountTagsView = RestaurantDiscountTagsView(context)

    /**
     * The flags persist between calls, so updating one part keeps the other's state. For example,
     * no coupons but some discounts keeps the view visible.
     */
    private var hasCouponTags = false
    private var hasDiscountTags = false

    init {
        orientation = VERTICAL
        addView(couponListView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(discountTagsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun updateViewWithData(module: RestaurantCouponTagsModule) {
        updateCouponTags(module.couponTagsList)
        updateDiscountTags(module.discountTagsList)
    }

    fun updateCouponTags(couponTagsList: List<RestaurantCouponData>?) {
        hasCouponTags = !couponTagsList.isNullOrEmpty()
        // Null becomes an empty list, so the adapter clears the old coupons.
        couponAdapter.setNewData(couponTagsList.orEmpty())
        couponListView.visibility = if (hasCouponTags) View.VISIBLE else View.GONE
        updateVisibility()
    }

    fun updateDiscountTags(discountTagsList: List<RestaurantDiscountTagsData>?) {
        hasDiscountTags = !discountTagsList.isNullOrEmpty()
        // A mutable copy is passed, or null when the list is null.
        discountTagsView.updateViewWithData(discountTagsList?.toMutableList())
        updateVisibility()
    }

    fun setCouponItemClickBlock(block: ((isVoucherSelected: Boolean, action: CouponClickAction) -> Unit)?) {
        couponAdapter.setCouponItemClickBlock(block)
    }

    /**
     * 点击优惠标签查看全部优惠
     */
    fun setMoreDiscountClick(block: ((hasCouponTag: Boolean) -> Unit)?) {
        discountTagsView.discountTagsLayoutClickBlock = block
    }

    private fun updateVisibility() {
        visibility = if (hasCouponTags || hasDiscountTags) View.VISIBLE else View.GONE
    }
}
