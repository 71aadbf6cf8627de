/*
 * Holder for the restaurant-and-goods card row that passes its inflated binding to
 * FTQuickViewHolderCompat; OrderListRestaurantAndGoodsProvider creates and binds it.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import ca.jalvabex.android.order.databinding.OrderListRestaurantAndGoodsItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class OrderListRestaurantAndGoodsItemVH(viewBinding: OrderListRestaurantAndGoodsItemLayoutBinding) :
    FTQuickViewHolderCompat<OrderListRestaurantAndGoodsItemLayoutBinding>(viewBinding)
