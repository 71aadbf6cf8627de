/*
 * A view holder for the row that expands or folds unsaleable goods, exposing its inflated binding
 * to the adapter listener that fills it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnGoodsListUnsaleableExpandItemVH(viewBinding: RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding) :
    FTQuickViewHolderCompat<RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding>(viewBinding)
