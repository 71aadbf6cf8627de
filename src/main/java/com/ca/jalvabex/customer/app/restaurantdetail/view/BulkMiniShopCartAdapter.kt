/*
 * Supplies the bottom floating cart rows for bundle specs by reusing the MiniShopCartAdapter
 * binding. Each row binds as the parent does, then hides the right-side mini cart icon and the
 * attribute-modify icon.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.view.View
import android.view.ViewGroup

import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.databinding.RestaurantMiniShopCartGoodsItemLayoutBinding

/**
 * 套餐规格底部悬浮购物车adapter
 * 复用餐厅页商品自定义属性的底部悬浮购物车，去除自定义属性逻辑
 */
class BulkMiniShopCartAdapter : MiniShopCartAdapter() {

    inner class ViewHolder(viewBinding: RestaurantMiniShopCartGoodsItemLayoutBinding) : Holder(viewBinding) {
        override fun bindGoodsName(data: MiniShopCartBean.CardItemsBean) {
            super.bindGoodsName(data)
            // This runs after super binds the name, so it overrides whatever visibility the parent
            // gave this icon.
            viewBinding.ivRightMiniCart.visibility = View.GONE
        }

        override fun bindGoodsAttributes(data: MiniShopCartBean.CardItemsBean) {
            super.bindGoodsAttributes(data)
            // This also runs after super, so the modify icon stays hidden even when the parent
            // shows attributes.
            viewBinding.goodsAttributesModifyIv.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val parentContext = parent.context
        // Passing parent with attachToRoot false resolves the row's layout params without adding
        // the row to the parent yet.
        val binding = RestaurantMiniShopCartGoodsItemLayoutBinding.inflate(parentContext.getInflater(), parent, false)
        return ViewHolder(binding)
    }
}
