/*
 * Holder for the map card row that passes the inflated OrderListMapItemLayoutBinding to
 * FTQuickViewHolderCompat; OrderListMapProvider creates and binds it.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import ca.jalvabex.android.order.databinding.OrderListMapItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class OrderListMapItemVH(viewBinding: OrderListMapItemLayoutBinding) :
    FTQuickViewHolderCompat<OrderListMapItemLayoutBinding>(viewBinding)
