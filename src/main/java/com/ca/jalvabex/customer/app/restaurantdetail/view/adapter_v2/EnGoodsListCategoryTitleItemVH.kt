package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 *
 * Description:
 * 分类名字、标签
 *
 */
class EnGoodsListCategoryTitleItemVH(viewBinding: RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding) :
    FTQuickViewHolderCompat<RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding>(viewBinding) {
}
