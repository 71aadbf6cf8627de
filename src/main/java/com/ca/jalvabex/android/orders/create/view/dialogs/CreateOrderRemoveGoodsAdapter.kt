/*
 * Lists the goods removed from an order, one InvalidGoodInfo per row, with BaseQuickAdapter
 * creating and binding view-binding holders. Each new row gets a rounded, tinted background once
 * when it is created. Binding then fills in the photo, name, count and reason.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateRemoveGoodsItemLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.create.InvalidGoodInfo
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class CreateOrderRemoveGoodsAdapter :
    BaseQuickAdapter<InvalidGoodInfo, CreateOrderRemoveGoodsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = OrderCreateRemoveGoodsItemLayoutBinding.inflate(
            parent.context.inflater, parent, false
        )

        // The background is built once per holder, not on every bind, with an 8dp corner radius
        // converted to pixels.
        binding.root.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F7FCFC))
            setCornerRadius(8F.dp2px())
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: InvalidGoodInfo?,
    ) {
        // A null item leaves the row's views as they were from any earlier bind.
        item?.let {
            holder.viewBinding.ivRemoveGoodPhoto.loadThumbnail(
                item.image,
                0,
                null,
                R.drawable.common_icon_default,
                R.drawable.common_icon_default
            )

            holder.viewBinding.tvRemoveGoodName.text = item.goodsName

            holder.viewBinding.tvRemoveGoodCount.apply {
                // A null count is treated as 0, which hides the view. For example, goodsCount 3
                // shows "x3", while 0 or a negative value hides it.
                if ((item.goodsCount ?: 0) > 0) {
                    visibility = View.VISIBLE
                    text = "x" + item.goodsCount
                } else {
                    visibility = View.GONE
                }
            }

            holder.viewBinding.tvRemoveGoodReseason.text = item.reason

        }
    }

    /**
     * Wraps the binding so that onBindViewHolder can reach the views through viewBinding.
     */
    inner class ViewHolder(viewBinding: OrderCreateRemoveGoodsItemLayoutBinding) :
        FTQuickViewHolderCompat<OrderCreateRemoveGoodsItemLayoutBinding>(viewBinding)
}
