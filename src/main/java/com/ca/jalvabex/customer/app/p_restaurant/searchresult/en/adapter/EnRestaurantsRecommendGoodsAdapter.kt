/*
 * Shows recommended goods as list rows, binding each GoodsDetailsBean to an inflated
 * RestaurantsRecommendGoodsItemViewBinding held by the ViewHolder. Each row displays a thumbnail,
 * a name, a sale price and an original price drawn with a strike-through.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup

import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.RestaurantsRecommendGoodsItemViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantsRecommendGoodsAdapter : BaseQuickAdapter<GoodsDetailsBean, EnRestaurantsRecommendGoodsAdapter.ViewHolder>() {

    inner class ViewHolder(viewBinding: RestaurantsRecommendGoodsItemViewBinding) :
        FTQuickViewHolderCompat<RestaurantsRecommendGoodsItemViewBinding>(viewBinding)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
         */
        val viewBinding = RestaurantsRecommendGoodsItemViewBinding.inflate(parent.context.getInflater(), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: GoodsDetailsBean?) {
        // A null item leaves the recycled row bound to whatever data it showed last.
        item ?: return
        with(holder.viewBinding) {
            // 商品图
            goodsPhoto.loadThumbnail(item.photo, options = getDefaultGoodsImageRequestOptions())
            // 商品名称
            goodsName.text = item.name
            // 商品售价
            priceView.text = item.displayPrice
            // 商品原价, 加上删除线样式
            dashPriceView.apply {
                // The flag is OR'd in so the paint keeps its other flags, and setting it again on
                // a recycled row changes nothing.
                paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                text = item.displayDashPrice
            }
        }
    }
}
