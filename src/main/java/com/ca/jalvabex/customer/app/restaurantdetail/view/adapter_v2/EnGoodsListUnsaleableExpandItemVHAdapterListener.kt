/*
 * Creates and binds the expand/fold row for unsaleable goods. onCreate inflates the layout without
 * attaching it to the parent and wraps it in the holder. onBind then sets the arrow state and
 * chooses one of four labels from the item's category id and expand flag.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnGoodsListUnsaleableExpandItemVHAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsListViewTypeBean, EnGoodsListUnsaleableExpandItemVH> {
    override fun onBind(holder: EnGoodsListUnsaleableExpandItemVH, position: Int, item: GoodsListViewTypeBean?) {
        // A null item leaves the holder with whatever arrow state and label it had from its last
        // bind.
        if (item == null) {
            return
        }
        // The arrow's selected state follows isExpand, so it changes on the next bind after the
        // flag flips.
        holder.viewBinding.ivArrow.isSelected = item.isExpand
        holder.viewBinding.tvExpandInfo.text = getItemInfoText(holder.itemView.context, item.categoryId, item.isExpand)
    }


    /**
     * For example, categoryId "-9" with isExpand true gives fold_up. Any other id, including null,
     * with isExpand false gives no_sale_item_expand.
     */
    private fun getItemInfoText(context: Context, categoryId: String?, isExpand: Boolean): String {
        // "-9" is the category id of the module holding all unsaleable goods
        if (categoryId == "-9") {
            if (isExpand) {
                return context.getString(R.string.restaurant_goods_fold_up)
            }
            return context.getString(R.string.restaurant_goods_view_all_items)
        }

        if (isExpand)
            return context.getString(R.string.restaurant_goods_no_sale_item_collapse)

        return context.getString(R.string.restaurant_goods_no_sale_item_expand)
    }


    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EnGoodsListUnsaleableExpandItemVH {
        return EnGoodsListUnsaleableExpandItemVH(
            RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
