/*
 * Supplies the row type whose root view renders recommendRestaurantData, and forwards that view's
 * item clicks to a single listener held by this provider. The click bridge is installed once per
 * holder in onCreate and reads the listener field only when a click happens. A listener set later,
 * or cleared with null, therefore applies to holders already created.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailEnBottomRecommendItemProviderLayoutBinding
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 商品列表-底部推荐餐厅条目
 */
class EnGoodsListRecommendRestItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsListViewTypeBean, EnGoodsListRecommendRestItemProvider.ViewHolder> {

    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * recommendRestaurantData is passed through as is, including null when the item or its data is
     * missing.
     */
    override fun onBind(holder: ViewHolder, position: Int, item: GoodsListViewTypeBean?) {
        holder.viewBinding.root.updateViewWithData(item?.recommendRestaurantData)
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewBinding =
            RestaurantDetailEnBottomRecommendItemProviderLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        // The id reported by the view is narrowed with toInt() into the callback's position
        // parameter. Clicks do nothing while no listener is set.
        viewBinding.root.setOnItemClickListener { itemView, id, bean ->
            onItemClickListener?.onItemClick(itemView, id.toInt(), bean)
        }
        return ViewHolder(viewBinding)
    }

    class ViewHolder(viewBinding: RestaurantDetailEnBottomRecommendItemProviderLayoutBinding) :
        FTQuickViewHolderCompat<RestaurantDetailEnBottomRecommendItemProviderLayoutBinding>(viewBinding)

    /**
     * A fun interface, so callers can pass a lambda to setOnItemClickListener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(itemView: View, position: Int, bean: MiniRestaurantItemBean)
    }
}
