/*
 * Holder for the single-restaurant card row that passes its inflated binding to
 * FTQuickViewHolderCompat.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import ca.jalvabex.android.order.databinding.OrderListSingleRestaurantItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class OrderListSingleRestaurantItemVH(viewBinding: OrderListSingleRestaurantItemLayoutBinding) :
    FTQuickViewHolderCompat<OrderListSingleRestaurantItemLayoutBinding>(viewBinding)
