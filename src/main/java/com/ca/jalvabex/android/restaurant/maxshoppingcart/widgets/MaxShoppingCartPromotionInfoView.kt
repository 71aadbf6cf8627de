/*
 * Lists a cart card's promotions, one row each, in a vertical list, and hides itself when there
 * are none.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter.MaxShoppingCartPromotionInfoAdapter
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean

/**
 * 大购物车卡片中的优惠信息：每条优惠一行；没有优惠时隐藏
 */
class MaxShoppingCartPromotionInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val promotionAdapter = MaxShoppingCartPromotionInfoAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
        adapter = promotionAdapter
    }

    fun bindData(promotion: List<MaxShoppingCartItemBean.PromotionItem>?) {
        // Null and empty are treated alike. The list is still submitted while the view is hidden.
        visibility = if (promotion.isNullOrEmpty()) GONE else VISIBLE
        promotionAdapter.submitList(promotion)
    }
}
