/*
 * Binds the row that expands or collapses a group of unavailable goods in a restaurant goods list,
 * and handles taps on it. convert sets the arrow state and the label from the item's isExpand flag
 * and adds a click guard. A tap, from either the view listener or the provider's onClick, reaches
 * onItemClick, which flips isExpand on the item and hands the non-null noSaleList entries to the
 * listener. The item object itself holds the expand state, so the next bind shows whatever the
 * last click set.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

import org.jetbrains.anko.horizontalMargin

class NoOnSaleExpandProvider(
    private val goodsViewClickListener: OnGoodsViewClickListener? = null,
    private val itemType: Int = 0
) : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {
    override fun layout(): Int = R.layout.restaurant_no_on_sale_expand_layout

    /**
     * The multi-type adapter sends items that report this type to this provider.
     */
    override fun viewType(): Int = 7

    override fun convert(holder: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        initItemHorizontalMargin(holder)
        data?.let {
            holder.getView<ImageView>(R.id.iv_arrow)?.isSelected = data.isExpand
            holder.getView<TextView>(R.id.tv_expand_info)?.text =
                getItemInfoText(holder.itemView.context, data.categoryId, data.isExpand)
            holder.itemView.onNoDoubleClickListener {
                onItemClick(holder, data, position)
            }
        }
    }

    private fun initItemHorizontalMargin(helper: BaseViewHolder) {
        // Only itemType 1 gets the 15dp side margins; any other value leaves the existing layout
        // params as they are.
        if (itemType == 1) {
            val manager = helper.itemView.layoutParams
            (manager as? RecyclerView.LayoutParams)?.run {
                horizontalMargin = 15.dp2px()
                // Assigning the params back to the view makes it lay out again with the new
                // margins, which editing the object in place would not do.
                helper.itemView.layoutParams = this
            }
        }
    }

    private fun getItemInfoText(context: Context?, categoryId: String?, isExpand: Boolean) =
        if (categoryId == "-9") {
            context?.run {
                if (isExpand)
                    this.getString(R.string.restaurant_goods_fold_up)
                else
                    this.getString(R.string.restaurant_goods_view_all_items)
            }
        } else {
            context?.run {
                if (isExpand)
                    this.getString(R.string.restaurant_goods_no_sale_item_collapse)
                else
                    this.getString(R.string.restaurant_goods_no_sale_item_expand)
            }
        }

    override fun createViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    private fun onItemClick(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        data?.let {
            val dataList = it.noSaleList?.filterNotNull()
            // The flag is toggled before the callback, so the listener gets the new state: for
            // example, false becomes true and onNoOnSaleExpandItemClick receives true.
            it.isExpand = !it.isExpand
            goodsViewClickListener?.onNoOnSaleExpandItemClick(
                helper.itemView,
                dataList,
                position,
                it.isExpand
            )
        }
    }

    override fun onClick(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        super.onClick(helper, data, position)
        onItemClick(helper, data, position)
    }
}
