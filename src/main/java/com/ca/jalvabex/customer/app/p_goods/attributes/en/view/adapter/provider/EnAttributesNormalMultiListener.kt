/*
 * Binds attribute values that can be picked more than once into a multi-item adapter row. onCreate
 * inflates the normal multi-item layout into EnAttributesNormalMultiItemVH, and onBind sets the
 * name, the price pair and a quantity counter. The counter shows the chosen quantity and a reduce
 * icon only when the count is positive. The add icon's selected state comes from
 * calculateForbidAddState, applied to the value and its attribute group.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.calculateForbidAddState
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.EnGoodAttributesNormalMultiItemLayoutBinding
import com.ca.jalvabex.model.good.ValuesBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnAttributesNormalMultiListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel, EnAttributesNormalMultiItemVH> {

    override fun onBind(
        holder: EnAttributesNormalMultiItemVH,
        position: Int,
        item: GoodAttributesUIModel?
    ) {
        // A null item or valueData skips binding entirely, so the recycled holder keeps the
        // previous item's name, prices and counter.
        item?.valueData?.let {
            holder.viewBinding.tvGoodsAttributesSingleName.text = it.name

            initPriceView(holder, it)

            // The whole item is passed rather than just the value because the add-icon rule also
            // needs attrData.
            initNumberView(holder, item)
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnAttributesNormalMultiItemVH {
        val binding = EnGoodAttributesNormalMultiItemLayoutBinding
            .inflate(LayoutInflater.from(context), parent, false)

        return EnAttributesNormalMultiItemVH(binding)
    }

    private fun initPriceView(
        holder: EnAttributesNormalMultiItemVH,
        data: ValuesBean
    ) {
        // A blank attributePrice hides both price views. Otherwise the price gets a "+" prefix, so
        // "1.50" becomes "+1.50", and the dash price is shown struck through only when it is
        // non-blank.
        if (data.attributePrice.isNotNullOrEmptyOrBlank()) {
            holder.viewBinding.tvGoodsAttributesSinglePrice.apply {
                visibility = View.VISIBLE
                text = if (data.attributePrice.isNotNullOrEmptyOrBlank()) {
                    "+" + data.attributePrice
                } else {
                    ""
                }
            }

            holder.viewBinding.tvGoodsAttributesSingleDashPrice.apply {
                if (data.attributeDashPrice.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    // OR-ing in the strike-through flag keeps the paint's other flags intact.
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

    /**
     * 多选商品配制，是要显示数字和减号图标，先给定默认值的显示规则
     */
    private fun initNumberView(
        holder: EnAttributesNormalMultiItemVH,
        item: GoodAttributesUIModel
    ) {
        val valueData = item.valueData ?: return

        // Without attrData the method returns before touching the counter views, so they keep
        // whatever state they had before.
        val attrData = item.attrData ?: return

        // The count drives the number and the reduce icon together: count 2 shows "2" and the
        // reduce icon, while count 0 hides both.
        val showNumber = valueData.count > 0

        with(holder.viewBinding){
            if(showNumber) {
                tvGoodsAttributesMultiItemNumber.text = valueData.count.toString()
                tvGoodsAttributesMultiItemNumber.visibility = View.VISIBLE
            } else {
                tvGoodsAttributesMultiItemNumber.visibility = View.GONE
            }

            // 减号图标
            ivGoodsAttributesMultiItemReduceIcon.visibility = if(showNumber) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 加号图标
            val forbidAddState = valueData.calculateForbidAddState(attrData)
            // Selected means adding is allowed, so a value whose forbid-add state is set shows the
            // add icon unselected.
            ivGoodsAttributesMultiItemAddIcon.isSelected = !forbidAddState.isForbidAdd
        }
    }
}
