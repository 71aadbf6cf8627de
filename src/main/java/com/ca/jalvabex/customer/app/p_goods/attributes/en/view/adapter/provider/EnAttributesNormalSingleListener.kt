/*
 * Binds attribute values that allow a single choice into a multi-item adapter row. onCreate
 * inflates the normal single-item layout into EnAttributesNormalSingleItemVH, and onBind sets the
 * name, the price pair and the selector state. A value counts as chosen when its count is above
 * zero.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.EnGoodAttributesNormalSingleItemLayoutBinding
import com.ca.jalvabex.model.good.ValuesBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnAttributesNormalSingleListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel, EnAttributesNormalSingleItemVH> {

    override fun onBind(
        holder: EnAttributesNormalSingleItemVH,
        position: Int,
        item: GoodAttributesUIModel?
    ) {
        // If item or valueData is null nothing is rebound, leaving the recycled views as the
        // previous item set them.
        item?.valueData?.let {
            holder.viewBinding.tvGoodsAttributesSingleName.text = it.name

            initPriceView(holder, it)

            // The selector is selected for any positive count, such as 1, and cleared for a count
            // of 0.
            holder.viewBinding.ivGoodsAttributesSingleSelector.isSelected = it.count > 0
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnAttributesNormalSingleItemVH {
        val binding = EnGoodAttributesNormalSingleItemLayoutBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return EnAttributesNormalSingleItemVH(binding)
    }

    private fun initPriceView(
        holder: EnAttributesNormalSingleItemVH,
        data: ValuesBean
    ) {
        // Both price views are hidden when attributePrice is blank. Otherwise the price shows with
        // a "+" prefix, and the dash price appears only when it is non-blank too.
        if (data.attributePrice.isNotNullOrEmptyOrBlank()) {
            holder.viewBinding.tvGoodsAttributesSinglePrice.apply {
                visibility = View.VISIBLE
                text = "+" + data.attributePrice
            }

            holder.viewBinding.tvGoodsAttributesSingleDashPrice.apply {
                if (data.attributeDashPrice.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    // 添加删除线
                    paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    text = data.attributeDashPrice
                } else {
                    visibility = View.GONE
                }
            }
        } else {
            holder.viewBinding.tvGoodsAttributesSinglePrice.visibility = View.GONE
            holder.viewBinding.tvGoodsAttributesSingleDashPrice.visibility = View.GONE
        }
    }
}
