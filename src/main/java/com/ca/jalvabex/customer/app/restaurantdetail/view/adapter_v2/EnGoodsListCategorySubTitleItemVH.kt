package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 *
 * Description:
 * 子标题VH
 *
 */
class EnGoodsListCategorySubTitleItemVH(viewBinding: RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding):
        FTQuickViewHolderCompat<RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding>(viewBinding) {
}
