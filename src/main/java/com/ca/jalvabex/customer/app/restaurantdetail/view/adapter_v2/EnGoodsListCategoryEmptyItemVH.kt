/*
 * View holder that wraps the inflated empty-category layout binding and adds nothing to the
 * FTQuickViewHolderCompat base.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import com.ca.jalvabex.customer.databinding.RestaurantChCategoryEmptyEnLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnGoodsListCategoryEmptyItemVH(viewBinding : RestaurantChCategoryEmptyEnLayoutBinding)
        : FTQuickViewHolderCompat<RestaurantChCategoryEmptyEnLayoutBinding>(viewBinding){

}
