/*
 * Holder for the marketing ads banner row; it only wraps the banner layout binding and adds no
 * members of its own.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import ca.jalvabex.android.order.databinding.OrderListMarketingAdsBannerItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class OrderMarketingAdsBannerItemVH(viewBinding: OrderListMarketingAdsBannerItemLayoutBinding) :
    FTQuickViewHolderCompat<OrderListMarketingAdsBannerItemLayoutBinding>(viewBinding) {
}
