/*
 * Binds GoodsDetailsBean items into recommended-goods rows built with view binding. Each row shows
 * a photo, name, styled price, an optional struck-through dash price, an add button and a
 * cart-count badge. The owner sets couldCommitOrder, which together with the item's sold-out flag
 * decides the add button's selected state. Rows are recycled, so each bind explicitly shows or
 * hides every optional view to avoid stale content.
 */
package com.ca.jalvabex.customer.app.p_goods.common.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.app.restaurantdetail.getSpannablePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.RecommendGoodsListItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 店铺菜品列表适配器
 */
class RecommendGoodsListAdapter : BaseQuickAdapter<GoodsDetailsBean, RecommendGoodsListAdapter.ViewHolder>() {

  /**
   * Read on each bind, so a change only reaches rows that are bound after it is set.
   */
  private var couldCommitOrderFlag: Boolean? = true

  var couldCommitOrder: Boolean
    get() = couldCommitOrderFlag ?: true
    set(couldCommitOrder) {
      this.couldCommitOrderFlag = couldCommitOrder
    }


  inner class ViewHolder(viewBinding: RecommendGoodsListItemLayoutBinding) : FTQuickViewHolderCompat<RecommendGoodsListItemLayoutBinding>(viewBinding)

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {

    /**
     * attachToRoot is false, so the RecyclerView attaches the row itself and the parent's layout
     * params still apply.
     */
    val viewBinding =
        RecommendGoodsListItemLayoutBinding.inflate(parent.context.inflater, parent, false)
    return ViewHolder(viewBinding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int, item: GoodsDetailsBean?) {
    // A null item leaves the holder showing whatever it was last bound to.
    if (item == null) {
      return
    }
    with(holder.viewBinding) {
    ivRecommendGoodsPhoto.loadThumbnail(item.photo, options = defaultGoodsImageRequestOptions)
    //商品名
    tvRecommendGoodsName.text = item.name
    //商品价格
    tvRecommendGoodsPrice.text = item.getSpannablePrice(12, 17)
    //商品特价
    if (item.dashPrice.isNotNullOrEmptyOrBlank()) {
      tvRecommendGoodsDashPrice.visibility = View.VISIBLE
      tvRecommendGoodsDashPrice.text = item.currency + item.dashPrice
      // OR-ing adds strike-through while keeping the paint's other flags intact.
      tvRecommendGoodsDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }

    } else {
      // GONE frees the space, so the row closes up when there is no dash price.
      tvRecommendGoodsDashPrice.visibility = View.GONE
    }
    //加号
    ivRecommendGoodsAdd.isSelected = !item.isSellOut && couldCommitOrderFlag == true
    //购物车数量
    if (item.shopCartCount > 0) {
      tvRecommendGoodsRedPoint.visibility = View.VISIBLE
      // For example, a count of 3 shows "3", while zero or a negative count hides the badge.
      tvRecommendGoodsRedPoint.text = "${item.shopCartCount}"
    } else {
      tvRecommendGoodsRedPoint.visibility = View.GONE
    }
    }

  }
}
