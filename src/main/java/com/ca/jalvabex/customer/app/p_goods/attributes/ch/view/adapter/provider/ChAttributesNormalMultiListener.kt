/*
 * Fills one option row of a multi-select attribute group in a multi-type recycler adapter.
 * onCreate inflates the list-item layout into a ChAttributesNormalListenerItemVH. onBind then
 * reads item.valueData and sets the name, the optional price and strike-through price, the chosen
 * count, and the minus and plus controls. If the item or its valueData is null, onBind returns
 * without touching the views. The flag selected (count > 0) drives the root's selected state, the
 * number, the minus icon and the number background together.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.calculateForbidAddState
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.GoodsAttributesMutilItemListLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class ChAttributesNormalMultiListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel,
            ChAttributesNormalListenerItemVH> {
    override fun onBind(
        holder: ChAttributesNormalListenerItemVH,
        position: Int,
        item: GoodAttributesUIModel?
    ) {
        val data = item?.valueData ?: return
        holder.viewBinding.run {
            val selected = data.count > 0
            // With a count of 3 the root is selected and the number shows "3", while a count of 0
            // hides the number, the minus icon and its background.
            root.isSelected = selected
            //商品的名称
            tvGoodsAttributesMultiItemName.text = data.getNameAndRecommendInfo(root.context)
            //商品的add
            if (data.attributePrice.isNotNullOrEmptyOrBlank()) {
                tvGoodsAttributesMultiItemPrice.visibility = View.VISIBLE
                tvGoodsAttributesMultiItemPrice.text = data.attributePrice
                tvGoodsAttributesMultiItemAdd.visibility = View.VISIBLE
            } else {
                tvGoodsAttributesMultiItemPrice.visibility = View.GONE
                tvGoodsAttributesMultiItemAdd.visibility = View.GONE
            }
            //商品的划线金额
            if (data.attributeDashPrice.isNotNullOrEmptyOrBlank()) {
                tvGoodsAttributesMultiItemDashPrice.visibility = View.VISIBLE
                tvGoodsAttributesMultiItemDashPrice.text = data.attributeDashPrice
                // The strike flag is OR-ed onto the existing paint flags, and the else branch only
                // hides the view.
                tvGoodsAttributesMultiItemDashPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            } else {
                tvGoodsAttributesMultiItemDashPrice.visibility = View.GONE
            }
            //数字的显示以及隐藏
            if (selected) {
                tvGoodsAttributesMultiItemNumber.run {
                    text = data.count.toString()
                    visibility = View.VISIBLE
                }
            } else {
                tvGoodsAttributesMultiItemNumber.run {
                    visibility = View.GONE
                }
            }
            //-的显示和隐藏
            ivGoodsAttributesMultiItemReduceIcon.visibility = if (selected) View.VISIBLE else View.GONE

            // +按钮的可点击性
            val forbidState = data.calculateForbidAddState(
                item.attrData
            )
            // The selected state means adding another unit is allowed, so the icon looks
            // unselected once the add is forbidden.
            ivGoodsAttributesMultiItemAddIcon.isSelected = !forbidState.isForbidAdd
            // 数字背景
            ivGoodsAttributesNumberMaskBg.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChAttributesNormalListenerItemVH {
        val binding =
            GoodsAttributesMutilItemListLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChAttributesNormalListenerItemVH(binding)

    }
}
