/*
 * Binds one attribute value into a "single three" item for a multi-item adapter list. onCreate
 * inflates the layout and wraps it in EnAttributesGoodsSingleThreeItemVH, and onBind fills the
 * name, thumbnail, price and sold-out state from the item's valueData. The helpers all write
 * through the same holder binding. initSoldOutState runs last because it can hide the price views
 * that initPriceView has just shown.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.EnGoodAttributesGoodsSingleThreeItemLayoutBinding
import com.ca.jalvabex.model.good.ValuesBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnAttributesGoodsSingleThreeListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel, EnAttributesGoodsSingleThreeItemVH> {

    override fun onBind(
        holder: EnAttributesGoodsSingleThreeItemVH,
        position: Int,
        item: GoodAttributesUIModel?
    ) {
        // When item or its valueData is null the whole bind is skipped, so a recycled holder keeps
        // the views set for its previous item.
        item?.valueData?.let { data ->

            holder.viewBinding.root.isSelected = data.count > 0

            initNameView(holder, data)

            initPhoto(holder, data)

            initPriceView(holder, data)

            initSoldOutState(holder, data)
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnAttributesGoodsSingleThreeItemVH {

        val binding = EnGoodAttributesGoodsSingleThreeItemLayoutBinding
            .inflate(LayoutInflater.from(context), parent, false)

        return EnAttributesGoodsSingleThreeItemVH(binding)
    }

    private fun initNameView(
        holder: EnAttributesGoodsSingleThreeItemVH,
        data: ValuesBean
    ) {
        holder.viewBinding.tvGoodsAttributesSingleThreeName.text = data.name
    }

    private fun initPhoto(
        holder: EnAttributesGoodsSingleThreeItemVH,
        data: ValuesBean
    ) {
        // ph_goods is passed as both the placeholder and the error image, so a missing or failed
        // photo still shows the default goods picture.
        holder.viewBinding.ivGoodsAttributesSingleThreePhoto
            .loadThumbnail(
                data.photo,
                placeHolder = R.mipmap.ph_goods,
                error = R.mipmap.ph_goods
            )
    }

    private fun initPriceView(
        holder: EnAttributesGoodsSingleThreeItemVH,
        data: ValuesBean
    ) {
        // The dash price is only considered alongside a main price, so a blank attributePrice
        // hides both texts whatever attributeDashPrice holds. For example, attributePrice "2" with
        // attributeDashPrice "3" shows "+2" next to a struck-through "3".
        if (data.attributePrice.isNotNullOrEmptyOrBlank()) {
            holder.viewBinding.tvGoodsAttributesSingleThreePrice.apply {
                visibility = View.VISIBLE
                text = "+" + data.attributePrice
            }

            holder.viewBinding.tvGoodsAttributesSingleThreeDashPrice.apply {
                if (data.attributeDashPrice.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    // The strike-through flag is OR-ed into the existing paint flags so that any
                    // other text flags stay set.
                    paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    text = data.attributeDashPrice
                } else {
                    visibility = View.GONE
                }
            }
        } else {
            holder.viewBinding.tvGoodsAttributesSingleThreePrice.visibility = View.GONE
            holder.viewBinding.tvGoodsAttributesSingleThreeDashPrice.visibility = View.GONE
        }
    }

    private fun initSoldOutState(
        holder: EnAttributesGoodsSingleThreeItemVH,
        data: ValuesBean
    ) {
        // A sold-out value shows the label and the mask and hides both prices, overriding what
        // initPriceView set earlier in onBind.
        if (data.isSoldOut) {
            holder.viewBinding.tvGoodsAttributesSingleThreeSoldOut.visibility = View.VISIBLE
            holder.viewBinding.vGoodsAttributesSingleThreeMask.visibility = View.VISIBLE
            holder.viewBinding.tvGoodsAttributesSingleThreePrice.visibility = View.GONE
            holder.viewBinding.tvGoodsAttributesSingleThreeDashPrice.visibility = View.GONE
        } else {
            holder.viewBinding.tvGoodsAttributesSingleThreeSoldOut.visibility = View.GONE
            holder.viewBinding.vGoodsAttributesSingleThreeMask.visibility = View.GONE
            // Price views follow the price data
            initPriceView(holder, data)
        }
    }
}
